/*
 * Runnable that holds a controller's name and id and, when run, reports the disconnection through
 * GameControllerAdapter.nativeControllerDisconnected.
 */
package org.cocos2dx.lib;

final class ControllerDisconnectedTask implements Runnable {
    final String deviceName;
    final int deviceId;

    ControllerDisconnectedTask(final String deviceName, final int deviceId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        GameControllerAdapter.nativeControllerDisconnected(this.deviceName, this.deviceId);
    }
}
