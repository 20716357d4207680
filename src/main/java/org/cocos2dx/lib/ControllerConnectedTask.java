/*
 * Runnable that holds a controller's name and id and, when run, reports the connection through
 * GameControllerAdapter.nativeControllerConnected.
 */
package org.cocos2dx.lib;

final class ControllerConnectedTask implements Runnable {
    final String deviceName;
    final int deviceId;

    ControllerConnectedTask(final String deviceName, final int deviceId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        GameControllerAdapter.nativeControllerConnected(this.deviceName, this.deviceId);
    }
}
