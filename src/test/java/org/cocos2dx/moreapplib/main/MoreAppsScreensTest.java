/*
 * Opens the two list screens, MoreAppsActivity and CachingAppsActivity, against a database seeded
 * in @Before, then checks what they show and store. The seed holds the own package and Gamma as
 * banner apps, an inactive Delta and a family-only Family. Each listing therefore shows which
 * filters apply: the own package and inactive apps are left out, one banner app becomes the top
 * card, and the rest are listed with Alpha before Beta. CachingAppsActivity also keeps json, date,
 * forceupdate and refreshduration in the MoreAppsData preferences, which the cache tests set
 * directly.
 */
package org.cocos2dx.moreapplib.main;

import static org.cocos2dx.moreapplib.MoreAppsFixture.OWN;
import static org.cocos2dx.moreapplib.MoreAppsFixture.app;
import static org.cocos2dx.moreapplib.MoreAppsFixture.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ActivityMainBinding;
import org.cocos2dx.moreapplib.MoreAppsFixture;
import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.StoreUserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsScreensTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * One day in milliseconds. Cache ages in these tests are multiples of it.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void database() throws Exception {
        MoreAppsFixture.reset();
        app("Own", OWN, true, false, true);
        AppData beta = app("Beta", "b.game", true, false, false);
        beta.setOpenurl("&referrer=row");
        // Written again after setOpenurl, because app() stored the entry before the URL was set.
        new ShowCaseData().getInstance(null).setAppData(beta);
        app("Alpha", "a.game", true, false, false);
        app("Gamma", "c.game", true, false, true);
        app("Delta", "d.game", false, false, false);
        app("Family", "f.game", true, true, false);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("pkg", OWN)).setup().get();
        // Idling 200 ms lets queued database callbacks and any delayed UI work run before the
        // screen is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static List<String> listed(ActivityMainBinding binding) {
        List<String> titles = new ArrayList<>();
        // Reads only attached child views, so it covers just the rows the RecyclerView has laid
        // out.
        for (int i = 0; i < binding.rvAppData.getChildCount(); i++) {
            titles.add(((TextView) binding.rvAppData.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void moreAppsListsActiveAppsButItsOwnWithABannerAppOnTop() {
        MoreAppsActivity screen = open(MoreAppsActivity.class);
        ActivityMainBinding binding = screen.binding;
        assertEquals(View.GONE, binding.rlLoading.getVisibility());
        assertEquals(View.VISIBLE, binding.llTopApps.getVisibility());
        assertEquals("Gamma", binding.tvAppName.getText().toString());
        assertEquals(screen.getString(R.string.try_this_amazing_app), binding.tvDescp.getText().toString());
        // Own is a banner app but is excluded as the host's package, so Gamma is on top. Delta is
        // inactive and Family is family-only, which leaves Alpha and Beta.
        assertEquals(List.of("Alpha", "Beta"), listed(binding));

        binding.btnInstall.performClick();
        // The install button uses the default referrer, while the Beta row appends its own openurl
        // after the store link.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().startsWith(STORE + "c.game&referrer=utm_source"));
        binding.rvAppData.getChildAt(1).performClick();
        Intent row = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, row.getAction());
        assertEquals(STORE + "b.game&referrer=row", row.getDataString());
    }

    @Test
    public void aBannerAppReplacedOnTopStaysListed() {
        // Alpha becomes a banner app too. Only one banner app takes the top card, and the other is
        // still expected in the list.
        app("Alpha", "a.game", true, false, true);
        // Set so that the caching screen reads the database rather than a cache, as the refresh
        // tests do.
        settings().putString("forceupdate", "1").commit();
        for (ActivityMainBinding binding : List.of(open(MoreAppsActivity.class).binding, open(CachingAppsActivity.class).binding)) {
            assertEquals("Gamma", binding.tvAppName.getText().toString());
            assertEquals(List.of("Alpha", "Beta"), listed(binding));
        }
    }

    @Test
    public void familyModeListsFamilyAppsAndShowAllListsEveryApp() {
        // With isfamilyapp set, only Family qualifies. It takes the top card, which leaves the
        // list empty.
        settings().putBoolean("isfamilyapp", true).commit();
        MoreAppsActivity family = open(MoreAppsActivity.class);
        assertEquals("Family", family.binding.tvAppName.getText().toString());
        assertEquals(List.of(), listed(family.binding));

        settings().putBoolean("isfamilyapp", false).putBoolean("showallapps", true).commit();
        // showallapps adds Family, but Delta stays out, so inactive apps are still skipped in this
        // mode.
        assertEquals(List.of("Alpha", "Beta", "Family"), listed(open(MoreAppsActivity.class).binding));
    }

    @Test
    public void aRefusedReadHidesTheSpinnerAndSaysWhy() {
        FirebaseDatabase.getInstance().setReadAllowed(false);
        MoreAppsActivity screen = open(MoreAppsActivity.class);
        assertEquals(View.GONE, screen.binding.rlLoading.getVisibility());
        // The refused read's message is expected as the toast, and the spinner must be hidden even
        // though no data arrived.
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutExtrasTheScreensFinish() {
        // Without the pkg extra, both screens are expected to finish during setup.
        assertTrue(Robolectric.buildActivity(MoreAppsActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(CachingAppsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void anEmptyCacheIsFilledFromTheDatabase() {
        long before = System.currentTimeMillis();
        settings().putString("forceupdate", "1").commit();
        CachingAppsActivity screen = open(CachingAppsActivity.class);
        assertEquals("Gamma", screen.binding.tvAppName.getText().toString());
        assertEquals(List.of("Alpha", "Beta"), listed(screen.binding));
        // The cached json keeps the full fetched list, own package included, even though the
        // screen hides that entry.
        assertTrue(StoreUserData.getStringValue(screen, "json", "").contains("\"packagename\":\"" + OWN + "\""));
        assertEquals("0", StoreUserData.getStringValue(screen, "forceupdate", ""));
        assertTrue(StoreUserData.getLongValue(screen, "date", 0) >= before);
    }

    private static void cached(long age, String force) {
        String json = "[{\"title\":\"Cached\",\"packagename\":\"x.game\",\"appicon\":\"file:///x.png\",\"isactive\":true}]";
        // refreshduration is 1 and the date is set age ago. Half a day is expected to stay fresh,
        // while two days counts as expired.
        settings().putString("json", json).putString("forceupdate", force).putFloat("refreshduration", 1f)
                .putLong("date", System.currentTimeMillis() - age).commit();
    }

    @Test
    public void aFreshCacheIsShownWithoutReadingTheDatabase() {
        cached(DAY / 2, "0");
        CachingAppsActivity screen = open(CachingAppsActivity.class);
        assertEquals("Cached", screen.binding.tvAppName.getText().toString());
        // The database holds Gamma as its banner app, so seeing Cached on top proves the cache was
        // shown without a database read.
        assertEquals(List.of(), listed(screen.binding));
    }

    @Test
    public void aForcedOrExpiredCacheIsRefreshed() {
        // Two cases: age 0 with forceupdate 1, and age two days with forceupdate 0. Either must
        // refresh and reset forceupdate to 0.
        for (String[] cache : new String[][]{{"0", "1"}, {"2", "0"}}) {
            cached(Long.parseLong(cache[0]) * DAY, cache[1]);
            CachingAppsActivity screen = open(CachingAppsActivity.class);
            assertEquals("Gamma", screen.binding.tvAppName.getText().toString());
            assertEquals("0", StoreUserData.getStringValue(screen, "forceupdate", ""));
        }
    }

    @Test
    public void theRefreshTimeIsSavedOnlyWhenTheNewDataHoldsItsOwnPackage() {
        // Removes the own package's entry. The screen still lists the other apps but leaves date
        // unset at 0.
        FirebaseDatabase.getInstance().getReference("MoreApps/app/" + OWN.replace(".", "_")).setValue(null);
        assertEquals(List.of("Alpha", "Beta"), listed(open(CachingAppsActivity.class).binding));
        assertEquals(0L, StoreUserData.getLongValue(org.robolectric.RuntimeEnvironment.getApplication(), "date", 0));
    }
}
