/*
 * AdMob listener set on the static interstitial: after an ad closes it starts loading a new one,
 * and after a failed load it logs the error code.
 */
package org.cocos2dx.lib;

import android.util.Log;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final ShowInterstitialTask owner;

    InterstitialAdListener(ShowInterstitialTask task) {
        this.owner = task;
    }

    /**
     * After super.onAdClosed(), starts loading a new interstitial with the stored unit id.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Cocos2dxActivity.initAdmobInterstitialAd(Cocos2dxActivity.mInterstitialAdUnitID);
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        super.onAdFailedToLoad(error);
        // Only the error code is logged; no new load starts here.
        Log.e("ADMOB INTERSTITIAL : ", " ERROR" + error.getCode());
    }
}
