/*
 * Receives controller connect, disconnect, button and axis events on the caller's thread and
 * queues one task per event on the GL thread. Each public method builds its task from its
 * arguments and queues it through the current activity, so events keep their call order and me
 * must be set. The nativeController methods log under the renderer's tag, one line per event with
 * the arguments in order, which is what the tests read back through Engine.received.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * What a game controller library calls: each event is queued on the GL thread for the engine.
 *
 * The four nativeController* methods stand in for the engine's native members (the engine is not
 * here): they are plain static methods that log what they receive.
 */
public class GameControllerAdapter {

    public static void onConnected(String vendorName, int controller) {
        Cocos2dxActivity.me.runOnGLThread(new ControllerConnectedTask(vendorName, controller));
    }

    public static void onDisconnected(String vendorName, int controller) {
        Cocos2dxActivity.me.runOnGLThread(new ControllerDisconnectedTask(vendorName, controller));
    }

    public static void onButtonEvent(String vendorName, int controller, int button, boolean isPressed, float value, boolean isAnalog) {
        // All six arguments are captured when the task is built, so nothing the caller does
        // afterwards changes what this task delivers.
        Cocos2dxActivity.me.runOnGLThread(new ControllerButtonTask(vendorName, controller, button, isPressed, value, isAnalog));
    }

    public static void onAxisEvent(String vendorName, int controller, int axisID, float value, boolean isAnalog) {
        Cocos2dxActivity.me.runOnGLThread(new ControllerAxisTask(vendorName, controller, axisID, value, isAnalog));
    }

    static void nativeControllerConnected(String vendorName, int controller) {
        Log.d(Cocos2dxRenderer.TAG, "controllerConnected " + vendorName + " " + controller);
    }

    static void nativeControllerDisconnected(String vendorName, int controller) {
        Log.d(Cocos2dxRenderer.TAG, "controllerDisconnected " + vendorName + " " + controller);
    }

    static void nativeControllerButtonEvent(String vendorName, int controller, int button, boolean isPressed, float value, boolean isAnalog) {
        // Example: vendor "pad", controller 0, button 3 pressed with value 1.0 and not analog logs
        // "controllerButton pad 0 3 true 1.0 false".
        Log.d(Cocos2dxRenderer.TAG, "controllerButton " + vendorName + " " + controller + " " + button + " " + isPressed + " " + value + " " + isAnalog);
    }

    static void nativeControllerAxisEvent(String vendorName, int controller, int axisID, float value, boolean isAnalog) {
        Log.d(Cocos2dxRenderer.TAG, "controllerAxis " + vendorName + " " + controller + " " + axisID + " " + value + " " + isAnalog);
    }
}
