/*
 * Runnable that holds one sensor reading (three axis values and a timestamp) and passes them to
 * Cocos2dxAccelerometer.onSensorChanged when run.
 */
package org.cocos2dx.lib;

final class SensorEventTask implements Runnable {
    final float x;
    final float y;
    final float z;
    final long timestamp;

    SensorEventTask(final float x, final float y, final float z, final long timestamp) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        Cocos2dxAccelerometer.onSensorChanged(this.x, this.y, this.z, this.timestamp);
    }
}
