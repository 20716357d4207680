/*
 * Shows the rewarded video ad when it is loaded, unless the stored ad-removal flag is set; if the
 * ad is not loaded, it starts a new load and shows a toast.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

final class ShowRewardedAdTask implements Runnable {
    @Override
    public void run() {
        SharedPreferences prefs = Cocos2dxActivity.me.getSharedPreferences("MyPrefInApp" + Cocos2dxActivity.me.getPackageName(), Context.MODE_PRIVATE);
        boolean isNoAdd = prefs.getBoolean("isAdRemovedSuccess", false);
        if (isNoAdd) {
            Log.v("Ad Purchased Return", "Ad Purchased Return");
        } else if (Cocos2dxActivity.mRewardedVideoAd != null && Cocos2dxActivity.mRewardedVideoAd.isLoaded()) {
            Cocos2dxActivity.mRewardedVideoAd.show();
        } else {
            // When there is no ad object, nothing happens, not even a toast; a load starts only
            // when the object exists.
            if (Cocos2dxActivity.mRewardedVideoAd != null) {
                Cocos2dxActivity.loadRewardedVideoAd(Cocos2dxActivity.mRewardedAdUnitID);
                Toast.makeText(Cocos2dxActivity.me,"No ads to display, Please try agin after few minutes.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
