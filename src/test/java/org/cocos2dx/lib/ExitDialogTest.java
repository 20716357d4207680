/*
 * Checks the exit dialog: when a back key opens it, what it shows, what each button does, that its
 * view is reused, and how its size follows the screen. Helpers open it either directly through
 * openTempDialog or through a back key release that goes through the engine, then idle the looper
 * so the dialog work posted to the UI thread has run.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cocos2dx.moreapplib.main.CachingAppsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private Cocos2dxActivity activity;

    @Before
    public void startGame() {
        // exitView is static, so without this a view built for an earlier test's activity would be
        // reused.
        Cocos2dxActivity.exitView = null;
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    private void backKeyUp() throws InterruptedException {
        // The release reaches the engine as a queued key task; received waits for the GL thread,
        // and idling the looper then runs whatever that task posted to the UI thread.
        activity.mGLSurfaceView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Engine.received();
        ShadowLooper.idleMainLooper();
    }

    private AlertDialog openDialog() {
        activity.openTempDialog(KeyEvent.KEYCODE_BACK);
        ShadowLooper.idleMainLooper();
        return activity.alertDialog;
    }

    private TextView button(int id) {
        return Cocos2dxActivity.exitView.findViewById(id);
    }

    @Test
    public void backKeyUpOpensTheDialogOnceWhileTheGameAsks() throws Exception {
        // The flag asks for the dialog: the first release opens it and clears the flag, so the
        // second release opens nothing.
        Cocos2dxHelper.setBoolForKey("KeyBackCallToActivity", true);
        backKeyUp();
        AlertDialog first = activity.alertDialog;
        assertTrue(first.isShowing());
        assertFalse(Cocos2dxHelper.getBoolForKey("KeyBackCallToActivity", true));

        first.dismiss();
        backKeyUp();
        // The dialog is the same object and still closed, so no new dialog was made.
        assertSame(first, activity.alertDialog);
        assertFalse(first.isShowing());
    }

    @Test
    public void dialogShowsItsButtonsInBitterAndHidesTheBanner() throws Exception {
        assertTrue(openDialog().isShowing());
        // The three buttons share one typeface, and it is not the default one.
        Typeface bitter = button(R.id.ivYes).getTypeface();
        assertNotEquals(Typeface.DEFAULT, bitter);
        assertSame(bitter, button(R.id.ivNo).getTypeface());
        assertSame(bitter, button(R.id.ivMore).getTypeface());
        assertEquals(View.INVISIBLE, Cocos2dxActivity.adView.getVisibility());
        // Opening the dialog sends the engine a banner height of 0.0 and a pause.
        assertTrue(Engine.received().containsAll(java.util.Arrays.asList("bannerAdLoaded 0.0", "pause")));
    }

    @Test
    public void yesEndsTheGame() {
        openDialog();
        button(R.id.ivYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAndCancelCloseTheDialogAndTheGameGoesOn() throws Exception {
        // Both ways of closing run in turn on the same activity, first the No click and then a
        // cancel; each must close the dialog, show the banner and leave resume as the engine's
        // last event.
        for (Runnable close : new Runnable[]{() -> button(R.id.ivNo).performClick(), () -> activity.alertDialog.cancel()}) {
            AlertDialog dialog = openDialog();
            close.run();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            assertEquals(View.VISIBLE, Cocos2dxActivity.adView.getVisibility());
            java.util.List<String> engine = Engine.received();
            // Only the last line is checked, because earlier lines remain from opening the dialog
            // and from the first round.
            assertEquals("resume", engine.get(engine.size() - 1));
        }
    }

    @Test
    public void moreOpensTheMoreAppsScreenForThisPackage() {
        openDialog();
        button(R.id.ivMore).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CachingAppsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getPackageName(), started.getStringExtra("pkg"));
    }

    @Test
    public void theDialogReusesItsViewTheNextTime() {
        AlertDialog first = openDialog();
        View view = Cocos2dxActivity.exitView;
        first.dismiss();
        AlertDialog second = openDialog();
        // Each time a new dialog is built on the same view.
        assertNotSame(first, second);
        assertSame(view, Cocos2dxActivity.exitView);
        assertTrue(second.isShowing());
    }

    private LinearLayout.LayoutParams openedSize() {
        openDialog();
        // The size checks read the layout params of exitLayout inside the reused view.
        return (LinearLayout.LayoutParams) Cocos2dxActivity.exitView.findViewById(R.id.exitLayout).getLayoutParams();
    }

    private DisplayMetrics screen() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void phonePortraitTakesElevenTwelfthsOfTheWidth() {
        int width = screen().widthPixels;
        // Example: a width of 360 px gives 360 - 360 / 12 = 330.
        assertEquals(width - width / 12, openedSize().width);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void phoneLandscapeWrapsItsContent() {
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, openedSize().width);
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void tabletPortraitTakesTwoThirdsOfTheWidth() {
        int width = screen().widthPixels;
        // sw800dp makes the screen a tablet; a width of 800 px gives 800 - 266 = 534, because
        // integer division rounds the third down.
        assertEquals(width - width / 3, openedSize().width);
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletLandscapeWrapsItsWidthAndTakesHalfTheHeight() {
        int height = screen().heightPixels;
        LinearLayout.LayoutParams size = openedSize();
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, size.width);
        // A height of 800 px gives 800 - 400 = 400, while the width stays WRAP_CONTENT as on a
        // landscape phone.
        assertEquals(height - height / 2, size.height);
    }
}
