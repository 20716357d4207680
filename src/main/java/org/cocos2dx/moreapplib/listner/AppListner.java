/*
 * Has one callback for each outcome of a read: a single app, a list of apps, or a failure message.
 */
package org.cocos2dx.moreapplib.listner;

import java.util.ArrayList;

import org.cocos2dx.moreapplib.model.AppData;

/**
 * Receives the answers of ShowCaseData's reads.
 */
public interface AppListner {
    void getApp(AppData data);

    void getAppList(ArrayList<AppData> list);

    void requestFail(String msg);
}
