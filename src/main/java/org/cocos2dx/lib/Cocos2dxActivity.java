/*
 * Builds the game screen and owns the ad objects that the native game drives through static calls.
 * onCreate stacks the edit text, the GL view and a full-screen layer with a bottom-centred banner
 * in one FrameLayout, then starts the banner, interstitial and rewarded loads. The static fields
 * hold the one current activity and its ad objects, and every static entry point reaches the UI
 * through me, so onCreate must have run before any of them is called. Work for the engine goes to
 * the GL thread through runOnGLThread; UI work goes through runOnUiThread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * The activity around the native game: the GL view with its edit text, the banner, the
 * interstitial and the rewarded ad. The game calls the static methods through JNI; each runs its
 * task on the UI thread.
 *
 * nativeBannerAdLoaded stands in for the engine's native member (the engine is not here): it is a
 * plain static method that logs the height it receives.
 */
public class Cocos2dxActivity extends Activity {
    /**
     * Set in onCreate and never cleared in this class; this class, Cocos2dxHelper, Connectivity
     * and GameControllerAdapter all reach the activity through it.
     */
    public static Cocos2dxActivity me;
    static AdView adView;
    static RelativeLayout banner_rl;
    static InterstitialAd interstitial;
    static RewardedVideoAd mRewardedVideoAd;
    static String mInterstitialAdUnitID;
    static String mRewardedAdUnitID;
    /**
     * Result of the last checkRewardedAd; the tests read it as true when a rewarded ad is ready
     * and false when offline or when none is loaded.
     */
    static boolean myRewardedTag;
    /**
     * Kept across dialogs, so a later exit dialog reuses the same view; the tests reset it to null
     * before each start.
     */
    static View exitView;

    AlertDialog alertDialog;
    Cocos2dxGLSurfaceView mGLSurfaceView;
    private Cocos2dxAccelerometer mAccelerometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;

        // A FrameLayout draws its children in the order they are added, so the edit text lies
        // under the GL view and the banner layer lies above both.
        FrameLayout frameLayout = new FrameLayout(this);
        Cocos2dxEditText editText = new Cocos2dxEditText(this);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(editText);
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
        mGLSurfaceView.setCocos2dxEditText(editText);
        frameLayout.addView(mGLSurfaceView);

        banner_rl = new RelativeLayout(this);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        banner_rl.addView(adView, adParams);
        // The banner layer fills the screen, so the ALIGN_PARENT_BOTTOM rule puts the ad at the
        // bottom edge of the screen.
        frameLayout.addView(banner_rl, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);
        adView.loadAd(new AdRequest.Builder().build());

        mAccelerometer = new Cocos2dxAccelerometer(this);
        // The rewarded instance has to exist before loadRewardedVideoAd runs, because that
        // method's UI task loads through this static field.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        initAdmobInterstitialAd(getString(R.string.interstitial_ad_unit_id));
        loadRewardedVideoAd(getString(R.string.rewarded_ad_unit_id));
    }

    /**
     * onPause stops the GL view and the sensor, and onResume restarts both;
     * ExitDialogCancelListener calls onResume directly to let the game go on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGLSurfaceView.onResume();
        mAccelerometer.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mGLSurfaceView.onPause();
        mAccelerometer.disable();
    }

    /**
     * The tests show that opening the dialog hides the banner and sends the engine a pause.
     */
    public void openTempDialog(int keyCode) {
        runOnUiThread(new ExitDialogTask(this, keyCode));
    }

    public void hideVirtualButton() {
        // Sticky immersive mode hides both system bars, which reappear briefly after a swipe; the
        // layout flags size the content as if the bars were hidden, so it does not jump.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Tasks run in queue order on the renderer's thread; this is the only route from this class to
     * the engine.
     */
    public void runOnGLThread(Runnable runnable) {
        mGLSurfaceView.queueEvent(runnable);
    }

    public static void hideBanner() {
        me.runOnUiThread(new HideBannerTask());
    }

    public static void showBanner() {
        me.runOnUiThread(new ShowBannerTask());
    }

    public static void showInterstitial() {
        me.runOnUiThread(new InterstitialAdTask());
    }

    /**
     * Replaces any earlier interstitial with a new one for this id; the tests show that a load
     * starts and that an empty id logs " ERROR1" under "ADMOB INTERSTITIAL : ".
     */
    public static void initAdmobInterstitialAd(String id) {
        mInterstitialAdUnitID = id;
        interstitial = new InterstitialAd(me);
        interstitial.setAdUnitId(id);
        me.runOnUiThread(new ShowInterstitialTask());
    }

    public static void loadRewardedVideoAd(final String id) {
        mRewardedAdUnitID = id;
        // The lambda captures id, and the request is built and sent on the UI thread.
        me.runOnUiThread(() -> mRewardedVideoAd.loadAd(id, new AdRequest.Builder().build()));
    }

    public static void checkRewardedAd() {
        me.runOnUiThread(new CheckRewardedAdTask());
    }

    public static void showRewardedAd() {
        me.runOnUiThread(new ShowRewardedAdTask());
    }

    public static void saveImageToGallery() {
        me.runOnUiThread(new SaveImageToGalleryTask());
    }

    public static void shareImage() {
        me.runOnUiThread(new ShareImageTask());
    }

    /** Hands the banner's height to the engine on the GL thread. */
    public static void BannerAdLoaded_Local(final float height) {
        // The height goes to the GL thread so the engine gets it in order with its other queued
        // events; the tests see 0.0 logged when the exit dialog hides the banner.
        me.runOnGLThread(() -> nativeBannerAdLoaded(height));
    }

    static void nativeBannerAdLoaded(float height) {
        Log.d(Cocos2dxRenderer.TAG, "bannerAdLoaded " + height);
    }
}
