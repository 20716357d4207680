/*
 * Closes the exit dialog and then finishes the activity, so the dialog does not outlive its
 * window.
 */
package org.cocos2dx.lib;

import android.view.View;

/**
 * Yes ends the game.
 */
class ExitYesClickListener implements View.OnClickListener {
    final ExitDialogTask task;

    ExitYesClickListener(ExitDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.activity.alertDialog.dismiss();
        task.activity.finish();
    }
}
