/*
 * Wraps one private preferences file with typed get and save helpers. Every call looks the file up
 * again through the given context, so any context of the app reaches the same data.
 */
package org.cocos2dx.moreapplib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The more-apps settings and cache, in one preferences file.
 */
public class StoreUserData {
    private static final String PREFS_NAME = "MoreAppsData";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        // apply saves in the background, and a get right after it in the same process already sees
        // the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static float getFloatValue(Context context, String key, float defaultValue) {
        // Reading a key that was stored as another type throws ClassCastException, so each key
        // must keep one type.
        return prefs(context).getFloat(key, defaultValue);
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
