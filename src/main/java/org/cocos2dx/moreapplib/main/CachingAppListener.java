/*
 * Receives the app list fetched for CachingAppsActivity, saves it as JSON in preferences, resets
 * the force-update flag and then shows the list. A failure hides the loading view and shows the
 * message.
 */
package org.cocos2dx.moreapplib.main;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;

class CachingAppListener implements AppListner {
    final CachingAppsActivity activity;

    CachingAppListener(CachingAppsActivity activity) {
        this.activity = activity;
    }

    /**
     * This screen requests only lists, so single-app results are ignored.
     */
    @Override
    public void getApp(AppData data) {
    }

    @Override
    public void getAppList(ArrayList<AppData> list) {
        String data = new Gson().toJson(list);
        StoreUserData.saveStringValue(activity.activity, Constants.Json, data);
        // Setting ForceUpdate to "0" stops that flag from forcing another fetch on the next start.
        StoreUserData.saveStringValue(activity.activity, Constants.ForceUpdate, "0");

        activity.loadData(list, true);
    }

    @Override
    public void requestFail(String msg) {
        activity.binding.rlLoading.setVisibility(View.GONE);
        Toast.makeText(activity.activity, msg, Toast.LENGTH_LONG).show();
    }
}
