/*
 * Reads and writes the game's boolean flags in one private preferences file, which it looks up
 * through the current activity on every call.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored values, kept in the app's "Cocos2dxPrefsFile" preferences.
 */
public class Cocos2dxHelper {
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";

    /**
     * The preferences are looked up on each call rather than kept, so me must be set before any
     * get or set.
     */
    private static SharedPreferences prefs() {
        return Cocos2dxActivity.me.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        // apply updates memory at once and the disk later, so a get that follows in the same
        // process already sees the value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
