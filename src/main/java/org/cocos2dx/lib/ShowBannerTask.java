/*
 * Makes the banner ad view and its container visible again when the ad view exists; otherwise it
 * does nothing.
 */
package org.cocos2dx.lib;

import android.util.Log;
import android.view.View;

final class ShowBannerTask implements Runnable {
    @Override
    public void run() {
        if (Cocos2dxActivity.adView != null) {
            Log.v("showbanner", "showbanner");
            Cocos2dxActivity.adView.setVisibility(View.VISIBLE);
            Cocos2dxActivity.banner_rl.setVisibility(View.VISIBLE);
        }
    }
}
