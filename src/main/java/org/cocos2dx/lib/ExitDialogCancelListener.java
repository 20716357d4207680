/*
 * Runs when the exit dialog is cancelled, No included, and calls the activity's onResume so the GL
 * view, the accelerometer and the engine resume before the banner is shown again.
 */
package org.cocos2dx.lib;

import android.content.DialogInterface;

/**
 * A cancelled exit dialog lets the game go on, as No does.
 */
class ExitDialogCancelListener implements DialogInterface.OnCancelListener {
    final ExitDialogTask task;

    ExitDialogCancelListener(ExitDialogTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.activity.onResume();
        Cocos2dxActivity.showBanner();
    }
}
