/*
 * Checks the ad calls the game makes, under Robolectric, starting from a fresh activity whose
 * interstitial and rewarded ad have finished loading. The tests run on the UI thread, where
 * Activity.runOnUiThread runs its task at once, so the static calls take effect before the next
 * line. The main looper is idled only where an ad load or its callback has to finish.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Exact text of the toast shown when no rewarded ad is ready; it is compared character for
     * character.
     */
    private static final String NO_ADS = "No ads to display, Please try agin after few minutes.";
    private Cocos2dxActivity activity;

    @Before
    public void startGameWithLoadedAds() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // Lets the ad loads started in onCreate finish, so every test begins with loaded ads.
        ShadowLooper.idleMainLooper();
    }

    /** The purchase that removes ads; nothing but a test sets it here. */
    private void removeAds() {
        // commit writes synchronously, so the flag is in place before the next call in the test.
        activity.getSharedPreferences("MyPrefInApp" + activity.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("isAdRemovedSuccess", true).commit();
    }

    @Test
    public void showAndHideBanner() {
        Cocos2dxActivity.hideBanner();
        assertEquals(View.INVISIBLE, Cocos2dxActivity.adView.getVisibility());
        assertEquals(View.INVISIBLE, Cocos2dxActivity.banner_rl.getVisibility());
        Cocos2dxActivity.showBanner();
        assertEquals(View.VISIBLE, Cocos2dxActivity.adView.getVisibility());
        assertEquals(View.VISIBLE, Cocos2dxActivity.banner_rl.getVisibility());
    }

    @Test
    public void showInterstitialShowsTheLoadedAdAndLoadsTheNextWhenItCloses() {
        InterstitialAd shown = Cocos2dxActivity.interstitial;
        Cocos2dxActivity.showInterstitial();
        ShadowLooper.idleMainLooper();
        // The shown ad reports not loaded, and a new interstitial has replaced it; once the looper
        // has run, the new one is loaded too.
        assertFalse(shown.isLoaded());
        assertNotSame(shown, Cocos2dxActivity.interstitial);
        assertTrue(Cocos2dxActivity.interstitial.isLoaded());
    }

    @Test
    public void showInterstitialLoadsOneWhenNoneIsLoaded() {
        // Re-creating the interstitial with the same id leaves one that has not finished loading
        // when show is called.
        Cocos2dxActivity.initAdmobInterstitialAd(Cocos2dxActivity.mInterstitialAdUnitID);
        InterstitialAd loading = Cocos2dxActivity.interstitial;
        Cocos2dxActivity.showInterstitial();
        // Show replaces the unloaded ad at once, before the looper runs.
        assertNotSame(loading, Cocos2dxActivity.interstitial);
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxActivity.interstitial.isLoaded());
    }

    @Test
    public void aFailedInterstitialLoadIsLogged() {
        Cocos2dxActivity.initAdmobInterstitialAd("");
        ShadowLooper.idleMainLooper();
        // An empty ad unit id fails to load, and the failure is logged under this tag with the
        // message " ERROR1".
        assertEquals(" ERROR1", ShadowLog.getLogsForTag("ADMOB INTERSTITIAL : ").get(0).msg);
    }

    @Test
    public void noInterstitialOrRewardedAdOnceAdsAreRemoved() {
        removeAds();
        InterstitialAd interstitial = Cocos2dxActivity.interstitial;
        Cocos2dxActivity.showInterstitial();
        Cocos2dxActivity.showRewardedAd();
        ShadowLooper.idleMainLooper();
        // With ads removed, neither ad is used: the same interstitial stays in place and loaded,
        // and the rewarded ad stays loaded.
        assertSame(interstitial, Cocos2dxActivity.interstitial);
        assertTrue(interstitial.isLoaded());
        assertTrue(Cocos2dxActivity.mRewardedVideoAd.isLoaded());
    }

    @Test
    public void checkRewardedAdIsTrueForALoadedAd() {
        Cocos2dxActivity.checkRewardedAd();
        assertTrue(Cocos2dxActivity.myRewardedTag);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void checkRewardedAdIsFalseOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Connectivity reports offline; myRewardedTag starts as true so
        // the test shows that checkRewardedAd clears it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Cocos2dxActivity.myRewardedTag = true;
        Cocos2dxActivity.checkRewardedAd();
        assertFalse(Cocos2dxActivity.myRewardedTag);
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showRewardedAdUsesTheAdUpThenReloadsAndSaysSo() {
        // Show uses up the loaded ad without a toast, check then finds none and shows NO_ADS, and
        // a second show also shows NO_ADS but starts a reload that the idled looper completes.
        Cocos2dxActivity.showRewardedAd();
        assertFalse(Cocos2dxActivity.mRewardedVideoAd.isLoaded());
        assertNull(ShadowToast.getLatestToast());

        Cocos2dxActivity.checkRewardedAd();
        assertFalse(Cocos2dxActivity.myRewardedTag);
        assertEquals(NO_ADS, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Cocos2dxActivity.showRewardedAd();
        assertEquals(NO_ADS, ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(Cocos2dxActivity.mRewardedVideoAd.isLoaded());
    }
}
