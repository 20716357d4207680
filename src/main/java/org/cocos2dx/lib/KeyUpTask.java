/*
 * On key-up, opens the activity's temporary dialog for this key code, but only when the stored
 * KeyBackCallToActivity flag is set.
 */
package org.cocos2dx.lib;

import android.util.Log;

class KeyUpTask implements Runnable {
    final Cocos2dxGLSurfaceView view;
    final int keyCode;

    KeyUpTask(Cocos2dxGLSurfaceView view, int keyCode) {
        this.view = view;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        Log.v("KeyBack", "Cocos2dxGLSurfaceView onKeyUp KEYCODE_DPAD_CENTER");
        boolean keyBackCallToActivity = Cocos2dxHelper.getBoolForKey("KeyBackCallToActivity", false);
        if (keyBackCallToActivity) {
            Cocos2dxActivity activity = Cocos2dxActivity.me;
            if (activity != null) {
                activity.openTempDialog(this.keyCode);
            }

            // The flag is cleared even when no activity exists, so each setting of it is used at
            // most once.
            Cocos2dxHelper.setBoolForKey("KeyBackCallToActivity", false);
        }

    }
}
