/*
 * Shows a list of other apps, fetched fresh from Firebase on every start with no cache. onCreate
 * reads the pkg extra into id and posts LoadAppsTask. MoreAppsListener filters the result and
 * calls initAppRecycler, which fills the top banner through setTopAd and lists the rest sorted by
 * title. Without extras the activity finishes.
 */
package org.cocos2dx.moreapplib.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ActivityMainBinding;
import org.cocos2dx.moreapplib.adapter.AppAdapter;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;

public class MoreAppsActivity extends BaseActivity {

    ActivityMainBinding binding;
    private AppAdapter appAdapter;
    ArrayList<AppData> showAppList = new ArrayList<>();

    private boolean isTopSet = false;
    private AppData topAd;

    String id;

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


            binding.ivBack.setOnClickListener(new BackClickListener(this));
            // binding is set before the task is posted, because the listener callbacks that follow
            // use it.
            new Handler(Looper.getMainLooper()).postDelayed(new LoadAppsTask(this), 100L);

        }
        else
            finish();

    }


   private void initPager(ArrayList<AppData> adList) {

    }

    /**
     * Package-private so MoreAppsListener can call it. Banner apps become the top ad, with the
     * last one in order winning; the ones it replaces stay in the list.
     */
    final void initAppRecycler(ArrayList<AppData> list) {
        showAppList.clear();
        showAppList.addAll(list);
        for (AppData data : list) {
            if (data.isShowinbanner()) {
                if (data.getPackagename().equals(id)) {
                    // If the banner app is this app itself, a random entry from list takes its
                    // place, whether it is a banner app or not.
                    setTopAd(list.get(new Random().nextInt(list.size())));
                } else {
                    setTopAd(data);
                }
            }
        }
        // Without a banner app a random one goes on top; an empty list has none.
        if (!isTopSet && !list.isEmpty())
            setTopAd(showAppList.get(new Random().nextInt(showAppList.size())));
        // Sorting after the setTopAd calls also places the replaced top ads, appended at the end,
        // by title.
        Collections.sort(showAppList, (lhs, rhs) -> lhs.getTitle().compareTo(rhs.getTitle()));

        appAdapter = new AppAdapter(activity, showAppList);
        binding.rvAppData.setAdapter(appAdapter);
    }

    public void setTopAd(AppData ad) {
        // A replaced top ad goes back into the list.
        if (topAd != null)
            showAppList.add(topAd);
        topAd = ad;
        isTopSet = true;
        // The icon loads asynchronously into ivAppIcon. The install handler captures this ad, so
        // each later setTopAd call rebinds it.
        Picasso.get().load(ad.getAppicon()).into(binding.ivAppIcon);
        binding.tvAppName.setText(ad.getTitle());
        binding.tvDescp.setText(R.string.try_this_amazing_app);
        binding.btnInstall.setOnClickListener(view -> Constants.openApp(activity,ad.getPackagename(),ad.getOpenurl()));
        // Removal follows the re-add, so if ad is the previous top ad it still ends up out of the
        // list.
        showAppList.remove(ad);
        binding.llTopApps.setVisibility(View.VISIBLE);
    }
}
