/*
 * Posted from MoreAppsActivity.onCreate to start the fetch of active apps; MoreAppsListener
 * applies the result to that activity.
 */
package org.cocos2dx.moreapplib.main;

class LoadAppsTask implements Runnable {
    final MoreAppsActivity activity;

    LoadAppsTask(MoreAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showCaseData.getAppData(new MoreAppsListener(this), true);
    }
}
