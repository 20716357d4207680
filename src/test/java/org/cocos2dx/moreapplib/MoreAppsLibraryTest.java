/*
 * Exercises the more-apps library directly: ShowCaseData's reads and updates against the database,
 * the adult math dialog, CustomTextView's font loading and Constants.openApp. Each test resets the
 * fixture, opens MoreAppsActivity with the own package as the pkg extra, and uses its
 * showCaseData. The recorder collects single results into apps and each listing, as package names,
 * into lists. Database callbacks land on the main looper, so tests idle it before asserting.
 */
package org.cocos2dx.moreapplib;

import static org.cocos2dx.moreapplib.MoreAppsFixture.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cocos2dx.lib.R;
import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.main.MoreAppsActivity;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.model.CustomTextView;
import org.cocos2dx.moreapplib.utils.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsLibraryTest {
    private MoreAppsActivity activity;
    private final List<AppData> apps = new ArrayList<>();
    private final List<List<String>> lists = new ArrayList<>();
    /**
     * requestFail is left empty, so a failed read leaves apps and lists untouched and shows up
     * only as a missing entry.
     */
    private final AppListner recorder = new AppListner() {
        public void getApp(AppData data) {
            apps.add(data);
        }

        public void getAppList(ArrayList<AppData> list) {
            List<String> names = new ArrayList<>();
            list.forEach(data -> names.add(data.getPackagename()));
            lists.add(names);
        }

        public void requestFail(String msg) {
        }
    };

    @Before
    public void start() throws Exception {
        MoreAppsFixture.reset();
        activity = Robolectric.buildActivity(MoreAppsActivity.class, new Intent().putExtra("pkg", MoreAppsFixture.OWN)).setup().get();
    }

    @Test
    public void appsAreStoredByPackageAndReadBackOneOrListed() {
        app("Alpha", "a.game", true, false, true);
        app("Off", "o.game", false, false, false);
        ShowCaseData data = activity.showCaseData;
        data.getSingleAppData("a.game", recorder);
        // An unknown package is expected to produce no getApp call, which is why apps ends at size
        // 1.
        data.getSingleAppData("none.game", recorder);
        // With true only a.game is listed, and with false both apps are. Of the two, a.game is the
        // only active one.
        data.getAppData(recorder, true);
        data.getAppData(recorder, false);
        ShadowLooper.idleMainLooper();

        assertEquals(1, apps.size());
        assertEquals("Alpha", apps.get(0).getTitle());
        assertTrue(apps.get(0).isShowinbanner());
        assertEquals(List.of(List.of("a.game"), List.of("a.game", "o.game")), lists);
        // Reading the raw path shows the storage key. Dots in the package become underscores, so
        // a.game lives under MoreApps/app/a_game.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("MoreApps/app/a_game")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        apps.add(snapshot.getValue(AppData.class));
                    }

                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        ShadowLooper.idleMainLooper();
        assertEquals("a.game", apps.get(1).getPackagename());
    }

    @Test
    public void updateWritesTheFiveFlagsAndToastsOnceAfterTheLast() {
        AppData first = app("Alpha", "a.game", true, false, true);
        AppData second = app("Beta", "b.game", true, false, false);
        // An empty list is expected to write nothing and show no toast.
        activity.showCaseData.updateAppData(activity, new ArrayList<>());
        assertEquals(0, ShadowToast.shownToastCount());

        // The title change is expected not to be stored. The update writes only the five flags, so
        // the title read back stays Alpha.
        first.setTitle("Renamed");
        first.setIsactive(false);
        first.setParentallock(true);
        first.setIsfamilyapp(true);
        first.setShowallapps(true);
        first.setShowinbanner(false);
        ArrayList<AppData> changed = new ArrayList<>(List.of(first, second));
        activity.showCaseData.updateAppData(activity, changed);
        // Two changed apps still yield a single toast, shown only after the last write.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Changes Updates", ShadowToast.getTextOfLatestToast());

        activity.showCaseData.getSingleAppData("a.game", recorder);
        ShadowLooper.idleMainLooper();
        AppData stored = apps.get(0);
        assertEquals("Alpha", stored.getTitle());
        assertTrue(!stored.isIsactive() && stored.isParentallock() && stored.isIsfamilyapp() && stored.isShowallapps() && !stored.isShowinbanner());
    }

    private TextView[] askAdult(int[] correct) {
        // Each correct answer runs the callback, which increments correct[0]. The array lets the
        // lambda change a value the test can read afterwards.
        activity.showCaseData.showDialogMath(() -> correct[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you Adult?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Returns the two operands first and the three answer options after them, the order
        // option() relies on.
        return new TextView[]{dialog.findViewById(R.id.tvOp1), dialog.findViewById(R.id.tvOp2),
                dialog.findViewById(R.id.tvOpt1), dialog.findViewById(R.id.tvOpt2), dialog.findViewById(R.id.tvOpt3)};
    }

    private static TextView option(TextView[] views, boolean right) {
        // The expected sum, for example "11" for 4 and 7, is compared with each option's text.
        String sum = String.valueOf(Integer.parseInt(views[0].getText().toString()) + Integer.parseInt(views[1].getText().toString()));
        Set<String> options = new HashSet<>();
        TextView found = null;
        for (int i = 2; i < 5; i++) {
            options.add(views[i].getText().toString());
            // Keeps the last option whose match with the sum equals right. So right=true finds the
            // correct option and right=false finds the last wrong one.
            if (sum.contentEquals(views[i].getText()) == right) {
                found = views[i];
            }
        }
        // Three distinct options with the sum among them means exactly one option is right.
        assertEquals(3, options.size());
        assertTrue(options.contains(sum));
        return found;
    }

    private static void closesAfter300ms(Dialog dialog) {
        // Idling 299 ms and then 1 ms pins the close delay to exactly 300 ms: still open after the
        // first step, closed after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theRightAnswerTurnsGreenAndPasses() {
        int[] correct = {0};
        TextView right = option(askAdult(correct), true);
        right.performClick();
        assertEquals(Color.GREEN, ((ColorDrawable) right.getBackground()).getColor());
        assertEquals(1, correct[0]);
        closesAfter300ms(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongAnswerTurnsRedAndSaysSo() {
        int[] correct = {0};
        TextView wrong = option(askAdult(correct), false);
        wrong.performClick();
        assertEquals(Color.RED, ((ColorDrawable) wrong.getBackground()).getColor());
        assertEquals(0, correct[0]);
        assertEquals(activity.getString(R.string.mathoperationfailmsg), ShadowToast.getTextOfLatestToast());
        closesAfter300ms(ShadowDialog.getLatestDialog());
    }

    @Test
    public void customTextViewTakesItsFontFromTheAssets() {
        // BitterR.ttf is expected among the assets. Only the view given a fontname should end up
        // with a typeface different from a plain AppCompatTextView's.
        CustomTextView withFont = new CustomTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.fontname, "BitterR.ttf").build());
        CustomTextView without = new CustomTextView(activity, Robolectric.buildAttributeSet().build());
        Object plain = new AppCompatTextView(activity).getTypeface();
        assertEquals(plain, without.getTypeface());
        assertNotEquals(plain, withFont.getTypeface());
    }

    @Test
    public void openAppOpensTheStoreWithTheDefaultReferrer() {
        // A null referrer is expected to fall back to the fixed utm referrer, URL-encoded after
        // &referrer= in the store link.
        Constants.openApp(activity, "x.game", null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=x.game&referrer=utm_source%3DExampleStudioMoreApps%26utm_medium%3DDialog%26utm_content%3DCrossPromotion%26anid%3Dadmob",
                intent.getDataString());
    }
}
