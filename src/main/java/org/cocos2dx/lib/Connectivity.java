/*
 * Reports whether the device has an active network that is connected; a null info counts as
 * offline.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class Connectivity {
    static boolean isConnectedToInternet() {
        ConnectivityManager manager = (ConnectivityManager) Cocos2dxActivity.me.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
