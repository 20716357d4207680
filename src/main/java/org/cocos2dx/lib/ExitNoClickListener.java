/*
 * Closes the exit dialog by cancelling it, so No and any other cancel take the same path through
 * ExitDialogCancelListener.
 */
package org.cocos2dx.lib;

import android.view.View;

/**
 * No closes the exit dialog; the game goes on and the banner comes back.
 */
class ExitNoClickListener implements View.OnClickListener {
    final ExitDialogTask task;

    ExitNoClickListener(ExitDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // the cancel listener resumes the game and brings the banner back
        task.activity.alertDialog.cancel();
    }
}
