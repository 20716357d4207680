/*
 * Applies the fetched app list to the MoreAppsActivity held by its LoadAppsTask. It drops the
 * current app by package name, filters by the stored family and show-all flags, hides the loading
 * view and passes the result to initAppRecycler. A failed read hides the loading view and shows
 * the message in a long toast.
 */
package org.cocos2dx.moreapplib.main;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;

class MoreAppsListener implements AppListner {
    final LoadAppsTask loader;

    MoreAppsListener(LoadAppsTask loader) {
        this.loader = loader;
    }

    @Override
    public void getApp(AppData data) {
    }

    @Override
    public void getAppList(ArrayList<AppData> list) {
        boolean showallapps = StoreUserData.getBooleanValue(loader.activity.activity, Constants.ShowAllApps, false);
        boolean isFamilyApp = StoreUserData.getBooleanValue(loader.activity.activity, Constants.IsFamilyApp, false);

        // After each removal i steps back, so the element that moved into index i is checked as
        // well and every duplicate of the current package goes.
        for (int i = 0; i < list.size(); i++) {
            AppData data = list.get(i);
            if (data.getPackagename().equals(loader.activity.id)) {
                list.remove(data);
                i--;
            }
        }

        ArrayList<AppData> dataList = new ArrayList<>();

        // With IsFamilyApp set only family apps stay. Otherwise ShowAllApps keeps everything, and
        // with neither flag only non-family apps stay. For flags false/false, a family app is
        // dropped.
        for (AppData data : list) {
            if (isFamilyApp) {
                if (data.isIsfamilyapp()) {
                    dataList.add(data);
                }
            } else if (showallapps || !data.isIsfamilyapp()) {
                dataList.add(data);
            }
        }

        loader.activity.binding.rlLoading.setVisibility(View.GONE);
        loader.activity.initAppRecycler(dataList);
    }

    @Override
    public void requestFail(String msg) {
        loader.activity.binding.rlLoading.setVisibility(View.GONE);
        Toast.makeText(loader.activity.activity, msg, Toast.LENGTH_LONG).show();
    }
}
