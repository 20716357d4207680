/*
 * Starts loading a new interstitial, then attaches a listener that reloads after each close.
 */
package org.cocos2dx.lib;

final class ShowInterstitialTask implements Runnable {
    @Override
    public void run() {
        Cocos2dxActivity.interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        Cocos2dxActivity.interstitial.setAdListener(new InterstitialAdListener(this));
    }
}
