/*
 * Stand-in for Google Mobile Ads' rewarded video (see AdLoad).
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdLoad;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final AdLoad ad = new AdLoad();

    public void loadAd(String adUnitId, AdRequest request) {
        // The request is ignored in this stub.
        ad.load(adUnitId);
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }
}
