/*
 * Shows the static interstitial when it is loaded, unless the stored ad-removal flag is set;
 * otherwise it only starts a load, so the ad can appear on a later call.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

final class InterstitialAdTask implements Runnable {
    @Override
    public void run() {
        SharedPreferences prefs = Cocos2dxActivity.me.getSharedPreferences("MyPrefInApp" + Cocos2dxActivity.me.getPackageName(), Context.MODE_PRIVATE);
        // A missing key reads as false, so ads are shown until the flag is saved.
        boolean isNoAdd = prefs.getBoolean("isAdRemovedSuccess", false);
        if (isNoAdd) {
            Log.v("Ad Purchased Return", "Ad Purchased Return");
        } else if (Cocos2dxActivity.interstitial != null && Cocos2dxActivity.interstitial.isLoaded()) {
            Cocos2dxActivity.interstitial.show();
        } else {
            Cocos2dxActivity.initAdmobInterstitialAd(Cocos2dxActivity.mInterstitialAdUnitID);
        }

    }
}
