package org.cocos2dx.lib;

import android.util.Log;
import android.widget.Toast;

/**
 * myRewardedTag is true only when online, an ad object exists and isLoaded() is true. Log codes 2, 3 and
 * 4 mark the branches.
 */
final class CheckRewardedAdTask implements Runnable {
    @Override
    public void run() {
        String checkCondition;
        if (!Connectivity.isConnectedToInternet()) {
            checkCondition = "2";
            Toast.makeText(Cocos2dxActivity.me,"Please check your internet connection.", Toast.LENGTH_SHORT).show();
            Cocos2dxActivity.myRewardedTag = false;
        } else if (Cocos2dxActivity.mRewardedVideoAd != null && Cocos2dxActivity.mRewardedVideoAd.isLoaded()) {
            checkCondition = "3";
            Cocos2dxActivity.myRewardedTag = true;
        } else {
            Cocos2dxActivity.myRewardedTag = false;
            checkCondition = "4";
            Toast.makeText(Cocos2dxActivity.me, "No ads to display, Please try agin after few minutes.", Toast.LENGTH_SHORT).show();
        }
        Log.v("Reward", checkCondition);
    }
}
