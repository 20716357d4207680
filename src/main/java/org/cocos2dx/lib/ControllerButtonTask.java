/*
 * Runnable that captures one controller button event (device name and id, button, pressed flag,
 * value and analog flag) and, when run, forwards all six in the same order to
 * GameControllerAdapter.nativeControllerButtonEvent.
 */
package org.cocos2dx.lib;

final class ControllerButtonTask implements Runnable {
    final String deviceName;
    final int deviceId;
    final int button;
    final boolean pressed;
    final float value;
    final boolean analog;

    ControllerButtonTask(final String deviceName, final int deviceId, final int button, final boolean pressed, final float value, final boolean analog) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.button = button;
        this.pressed = pressed;
        this.value = value;
        this.analog = analog;
    }

    @Override
    public void run() {
        GameControllerAdapter.nativeControllerButtonEvent(this.deviceName, this.deviceId, this.button, this.pressed, this.value, this.analog);
    }
}
