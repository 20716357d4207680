/*
 * Starts the activity once and checks what onCreate leaves behind: me points to it, the GL view
 * has its renderer and shares a parent with the edit text, the banner sits in its layout, and both
 * full-screen ads are loaded once the looper has idled.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxActivityTest {

    @Test
    public void startSetsUpTheGameViewTheBannerAndLoadsTheAds() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertSame(activity, Cocos2dxActivity.me);
        Cocos2dxGLSurfaceView view = activity.mGLSurfaceView;
        assertTrue(view.mCocos2dxRenderer instanceof Cocos2dxRenderer);
        assertSame(view.getParent(), view.mCocos2dxEditText.getParent());
        assertSame(Cocos2dxActivity.banner_rl, Cocos2dxActivity.adView.getParent());
        assertTrue(Cocos2dxActivity.interstitial.isLoaded());
        assertTrue(Cocos2dxActivity.mRewardedVideoAd.isLoaded());
    }
}
