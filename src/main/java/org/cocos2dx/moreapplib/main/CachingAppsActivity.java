/*
 * Shows a list of other apps. It reads the list from a JSON cache in preferences, or from Firebase
 * through CachingAppListener when the cache is empty, flagged for update or expired. Both paths
 * end in loadData, which drops the app named by the pkg extra, filters by the family and show-all
 * settings, and passes the rest to initAppRecycler. That method puts one app in the top banner
 * through setTopAd, sorts the rest by title and attaches an AppAdapter. Without extras the
 * activity finishes at once.
 */
package org.cocos2dx.moreapplib.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ActivityMainBinding;
import org.cocos2dx.moreapplib.adapter.AppAdapter;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;
import org.cocos2dx.moreapplib.utils.StoreUserData;

public class CachingAppsActivity extends BaseActivity {
    ActivityMainBinding binding;
    ArrayList<AppData> showAppList = new ArrayList<>();
    private AppAdapter moreAppAdapter;
    /**
     * Package name from the pkg extra; loadData removes the app with this name from what is shown.
     */
    String id;

    private boolean isTopSet = false;
    private AppData topAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotation);
        binding.ivWheel.setAnimation(animation);
        binding.rlLoading.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("pkg", "");
            binding.ivBack.setOnClickListener(v -> onBackPressed());

            new Handler().postDelayed(() -> {

                String forceUpdate = StoreUserData.getStringValue(activity, Constants.ForceUpdate, "0");

                boolean isforcefullyUpdate = forceUpdate.equals("1");

                // refresh duration is stored in days
                float days_duration = StoreUserData.getFloatValue(activity, Constants.RefreshDuration, 0f);

                long lastTimeRefresh = StoreUserData.getLongValue(activity, Constants.date, 0);

                // 8.64E07 is the number of milliseconds in a day. With 2 days and a last refresh
                // at time T, the cache counts as expired once the clock passes T + 172,800,000.
                boolean isCacheTimeExpired = (long) (lastTimeRefresh + days_duration * 8.64E07F) < System.currentTimeMillis();

                boolean refreshCache = false;

                // Any one of these three conditions triggers a network fetch instead of a cache
                // read.
                if (StoreUserData.getStringValue(activity, Constants.Json, "").isEmpty()
                        || isforcefullyUpdate
                        || isCacheTimeExpired
                ){
                    refreshCache = true;
                }

                if (refreshCache) {
                    showCaseData.getAppData(new CachingAppListener(this), true);
                } else {
                    String cachedJson = StoreUserData.getStringValue(activity, Constants.Json, "");
                    // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList
                    // because loadData removes entries.
                    loadData(new ArrayList<>(Arrays.asList(new Gson().fromJson(cachedJson, AppData[].class))), false);
                }

            }, 100);
        }else
            finish();
    }


   private void initPager(ArrayList<AppData> adList) {

    }

    /**
     * Each banner app replaces the previous top ad, so the last banner in list order wins.
     * setTopAd removes it from showAppList so it isn't listed twice, and puts the one it
     * replaces back.
     */
    private void initAppRecycler(ArrayList<AppData> list) {
        showAppList.clear();
        showAppList.addAll(list);
        for (AppData data : list) {
            if (data.isShowinbanner()) {
                if (data.getPackagename().equals(id)) {
                    // If the banner app is this app itself, a random entry from list takes the top
                    // slot instead, whether it is a banner app or not.
                    setTopAd(list.get(new Random().nextInt(list.size())));
                } else {
                    setTopAd(data);
                }
            }
        }
        // Without a banner app a random one goes on top; an empty list has none.
        if (!isTopSet && !list.isEmpty())
            setTopAd(showAppList.get(new Random().nextInt(showAppList.size())));
        // The sort runs after every setTopAd call, so ads that were put back at the end are also
        // placed by title.
        Collections.sort(showAppList, (lhs, rhs) -> lhs.getTitle().compareTo(rhs.getTitle()));

        moreAppAdapter = new AppAdapter(activity, showAppList);
        binding.rvAppData.setAdapter(moreAppAdapter);
    }

    private void saveTime() {
        StoreUserData.saveLongValue(activity, Constants.date, System.currentTimeMillis());
    }

    /**
     * Removes each entry whose package name equals id, stepping i back after a removal so the
     * element that moved into that index is checked too. With fresh server data, finding that
     * entry also stamps the refresh time, so the time is saved only when the list contains the
     * current app.
     */
    final void loadData(ArrayList<AppData> list, boolean isnewData) {

        for (int i = 0; i < list.size(); i++) {
            AppData data = list.get(i);
            if (data.getPackagename().equals(id)) {
                if (isnewData)
                    saveTime();
                list.remove(data);
                i--;
            }
        }

        boolean showallapps = StoreUserData.getBooleanValue(activity, Constants.ShowAllApps, false);
        boolean isFamilyApp = StoreUserData.getBooleanValue(activity, Constants.IsFamilyApp, false);

        ArrayList<AppData> adlist = new ArrayList<>();

        for (AppData data : list) {
            if (isFamilyApp) {
                if (data.isShowinbanner() && data.isIsfamilyapp()) {
                    adlist.add(data);
                }
            } else if (showallapps && data.isShowinbanner() || data.isShowinbanner() && !data.isIsfamilyapp()) {
                adlist.add(data);
            }
        }

        ArrayList<AppData> dataList = new ArrayList<>();

        // With IsFamilyApp set, only family apps stay; otherwise ShowAllApps keeps all apps, and
        // without it family apps are dropped. For false/false, a family app is left out and a
        // non-family app is kept.
        for (AppData data : list) {
            if (isFamilyApp) {
                if (data.isIsfamilyapp()) {
                    dataList.add(data);
                }
            } else if (showallapps || !data.isIsfamilyapp()) {
                dataList.add(data);
            }
        }

        binding.rlLoading.setVisibility(View.GONE);
        initAppRecycler(dataList);
    }

    /**
     * Puts ad in the banner. The previous top ad goes back into showAppList and ad is taken out,
     * so at most one app is missing from the list. The install button captures ad, so it opens the
     * app now on top.
     */
    public void setTopAd(AppData ad) {
        if (topAd != null)
            showAppList.add(topAd);
        topAd = ad;
        isTopSet = true;
        Picasso.get().load(ad.getAppicon()).into(binding.ivAppIcon);
        binding.tvAppName.setText(ad.getTitle());
        binding.tvDescp.setText(R.string.try_this_amazing_app);
        binding.btnInstall.setOnClickListener(view -> Constants.openApp(activity,ad.getPackagename(),ad.getOpenurl()));
        showAppList.remove(ad);
        binding.llTopApps.setVisibility(View.VISIBLE);
    }
}
