/*
 * Runnable that captures one controller axis event (device name and id, axis, value and pressed
 * flag) and, when run, hands all five unchanged to
 * GameControllerAdapter.nativeControllerAxisEvent.
 */
package org.cocos2dx.lib;

final class ControllerAxisTask implements Runnable {
    final String deviceName;
    final int deviceId;
    final int axis;
    final float value;
    final boolean pressed;

    ControllerAxisTask(final String deviceName, final int deviceId, final int axis, final float value, final boolean pressed) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.axis = axis;
        this.value = value;
        this.pressed = pressed;
    }

    @Override
    public void run() {
        GameControllerAdapter.nativeControllerAxisEvent(this.deviceName, this.deviceId, this.axis, this.value, this.pressed);
    }
}
