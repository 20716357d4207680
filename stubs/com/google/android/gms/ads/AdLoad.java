/*
 * Stand-in for Google Mobile Ads: the loading and showing that every ad format shares. No real
 * ad and no network: a load with an ad unit id makes the ad loaded, a load without one fails,
 * each answered on the main looper as the service answers; show() uses a loaded ad up and the
 * user closes it.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdLoad {
    private static final String TAG = "MobileAdsStandIn";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void load(final String adUnitId) {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.w(TAG, "load failed: no ad unit id");
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST));
                }
                return;
            }
            loaded = true;
            Log.i(TAG, "loaded " + adUnitId);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(TAG, "shown");
        // Only onAdClosed follows a show in this stub, while the real service first calls
        // onAdOpened, a callback this stub's AdListener lacks.
        handler.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
