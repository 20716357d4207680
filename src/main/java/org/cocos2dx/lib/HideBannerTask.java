/*
 * Makes the banner ad view and its container invisible when the ad view exists; INVISIBLE keeps
 * their layout space, unlike GONE.
 */
package org.cocos2dx.lib;

import android.util.Log;
import android.view.View;

final class HideBannerTask implements Runnable {
    @Override
    public void run() {
        if (Cocos2dxActivity.adView != null) {
            Log.v("hidebanner", "hidebanner");
            Cocos2dxActivity.adView.setVisibility(View.INVISIBLE);
            Cocos2dxActivity.banner_rl.setVisibility(View.INVISIBLE);
        }

    }
}
