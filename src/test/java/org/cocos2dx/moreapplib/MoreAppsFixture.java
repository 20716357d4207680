/*
 * Gives the more-apps tests a repeatable start. reset drops Picasso's static instance and
 * registers its provider under the own package's authority, then allows reads and deletes the
 * MoreApps tree. app builds an entry with its flags and writes it through ShowCaseData.
 */
package org.cocos2dx.moreapplib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.cocos2dx.moreapplib.controller.ShowCaseData;
import org.cocos2dx.moreapplib.model.AppData;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An empty database, fresh settings and Picasso set up as the host does; apps written as the admin call does. */
public final class MoreAppsFixture {
    public static final String OWN = "org.cocos2dx.lib";

    public static void reset() throws ReflectiveOperationException {
        // Clearing the private static singleton makes the next Picasso.get() build a fresh
        // instance for this test's application, instead of reusing one from an earlier test.
        java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The authority is OWN followed by .com.squareup.picasso, matching the app id the tests
        // run under.
        Robolectric.setupContentProvider(PicassoProvider.class, OWN + ".com.squareup.picasso");
        FirebaseDatabase.getInstance().setReadAllowed(true);
        FirebaseDatabase.getInstance().getReference("MoreApps").setValue(null);
    }

    public static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MoreAppsData", Context.MODE_PRIVATE).edit();
    }

    public static AppData app(String title, String packagename, boolean active, boolean family, boolean banner) {
        AppData data = new AppData(title, packagename, "file:///icons/" + packagename + ".png");
        data.setIsactive(active);
        data.setIsfamilyapp(family);
        data.setShowinbanner(banner);
        // setAppData runs after the flags are set, so the stored entry carries them. A later
        // change to the returned object is not stored until setAppData is called again.
        new ShowCaseData().getInstance(null).setAppData(data);
        return data;
    }
}
