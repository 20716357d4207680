/*
 * Runnable that forwards its key code to the view renderer's handleKeyDown, then logs a fixed
 * message whatever the key was.
 */
package org.cocos2dx.lib;

import android.util.Log;

class KeyDownTask implements Runnable {
    final Cocos2dxGLSurfaceView view;
    final int keyCode;

    KeyDownTask(Cocos2dxGLSurfaceView view, int keyCode) {
        this.view = view;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        this.view.mCocos2dxRenderer.handleKeyDown(this.keyCode);
        Log.v("KeyBack", "Cocos2dxGLSurfaceView KEYCODE_DPAD_CENTER");
    }
}
