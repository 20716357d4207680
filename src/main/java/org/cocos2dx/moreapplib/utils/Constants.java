/*
 * Shared paging numbers, storage and JSON key names, and a helper that opens a store listing for a
 * package with a referrer query appended.
 */
package org.cocos2dx.moreapplib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.lib.R;

public class Constants {
    public static int LOOPS = 500;
    public static int PAGES = 5;
    /**
     * Computed once when the class loads: 5 * 500 / 2 = 1250, which is a multiple of PAGES. Later
     * changes to LOOPS or PAGES do not update it.
     */
    public static int FIRST_PAGE = PAGES * LOOPS / 2;

    public static final String MoreAppsDatabase = "MoreApps";
    public static final String Table_app = "app";
    public static final String Table_banner = "banner";
    public static final String ShowAllApps = "showallapps";
    public static final String ShowBannerAds = "showbannerads";
    public static final String ShowInterstitialAds = "showinterstitialads";
    public static final String ShowBoxAds = "showboxads";
    public static final String RefreshDuration = "refreshduration";
    public static final String ShowInBanner = "showinbanner";
    public static final String ShowFenroNor = "fenronor";
    public static final String IsActive = "isactive";
    public static final String IsFamilyApp = "isfamilyapp";
    public static final String ParentalLock = "parentallock";
    public static String date = "date";
    public static String ForceUpdate = "forceupdate";
    public static String Json = "json";

    /**
     * The URI is built as the play_url string resource, then packagename, then refferal, with no
     * separator added. A supplied refferal is therefore appended exactly as given, like the
     * default, which starts with &. Any exception, such as no activity being able to handle the
     * intent, is caught and only printed.
     */
    public static void openApp(Context context, String packagename, String refferal) {
        try {

            if (refferal == null || refferal.isEmpty()) {
                refferal = "&referrer=utm_source%3DExampleStudioMoreApps%26utm_medium%3DDialog%26utm_content%3DCrossPromotion%26anid%3Dadmob";
            }

            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(context.getString(R.string.play_url) + packagename + refferal));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
