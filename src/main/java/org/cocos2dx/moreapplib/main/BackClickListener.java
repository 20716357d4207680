/*
 * Forwards a click on MoreAppsActivity's back icon to onBackPressed, so the on-screen button acts
 * like the system back action.
 */
package org.cocos2dx.moreapplib.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MoreAppsActivity activity;

    BackClickListener(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
