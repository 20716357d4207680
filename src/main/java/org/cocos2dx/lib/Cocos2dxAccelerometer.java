/*
 * Reads the accelerometer while the activity is in the foreground and hands each reading, as x, y,
 * z and the event timestamp, to the GL thread through the activity's queue. The activity calls
 * enable in onResume and disable in onPause, so readings arrive only between those two calls.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * Listens to the accelerometer while the game runs and queues each reading on the GL thread.
 *
 * The static onSensorChanged stands in for the engine's native member (the engine is not here):
 * a plain static method that logs what it receives.
 */
public class Cocos2dxAccelerometer implements SensorEventListener {
    private final SensorManager mSensorManager;
    private final Sensor mAccelerometer;

    public Cocos2dxAccelerometer(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void enable() {
        // Registers this object as the listener, so the single unregisterListener(this) in disable
        // removes every sensor it listens to.
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void disable() {
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The three floats and the timestamp are copied out here, so the queued task does not
        // depend on the event object after this callback returns.
        Cocos2dxActivity.me.runOnGLThread(new SensorEventTask(event.values[0], event.values[1], event.values[2], event.timestamp));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Receives the copied values on the GL thread and only logs them under the renderer's tag, one
     * line per reading.
     */
    static void onSensorChanged(float x, float y, float z, long timestamp) {
        Log.d(Cocos2dxRenderer.TAG, "accelerometer " + x + " " + y + " " + z + " " + timestamp);
    }
}
