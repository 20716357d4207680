package org.cocos2dx.lib;

import android.util.Log;

class InterstitialAdListener extends com.google.android.gms.ads.c_2 {
    final ShowInterstitialTask owner;

    InterstitialAdListener(ShowInterstitialTask task) {
        this.owner = task;
    }

    /**
     * After super.a(), starts loading a new interstitial with the stored unit id.
     */
    @Override
    public void a() {
        super.a();
        Cocos2dxActivity.initAdmobInterstitialAd(Cocos2dxActivity.mInterstitialAdUnitID);
    }

    /**
     * A failure is only logged, and no reload is tried here.
     */
    @Override
    public void a(com.google.android.gms.ads.l error) {
        super.a(error);
        Log.e("ADMOB INTERSTITIAL : ", " ERROR" + error.a());
    }
}
