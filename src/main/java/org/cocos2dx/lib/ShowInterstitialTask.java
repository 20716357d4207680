package org.cocos2dx.lib;

final class ShowInterstitialTask implements Runnable {
    @Override
    public void run() {
        // Each run builds a new request and attaches a new listener.
        Cocos2dxActivity.interstitial.a(new com.google.android.gms.ads.e_2.a_2().a());
        Cocos2dxActivity.interstitial.a(new InterstitialAdListener(this));
    }
}
