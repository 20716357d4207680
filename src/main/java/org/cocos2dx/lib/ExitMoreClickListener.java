/*
 * Starts CachingAppsActivity from the exit dialog's activity and passes this app's package name.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.view.View;

import org.cocos2dx.moreapplib.main.CachingAppsActivity;

/**
 * More opens the more-apps screen for this app's package.
 */
class ExitMoreClickListener implements View.OnClickListener {
    final ExitDialogTask task;

    ExitMoreClickListener(ExitDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(task.activity, CachingAppsActivity.class);
        // The tests check that the extra under "pkg" holds this app's package name.
        intent.putExtra("pkg", task.activity.getPackageName());
        task.activity.startActivity(intent);
    }
}
