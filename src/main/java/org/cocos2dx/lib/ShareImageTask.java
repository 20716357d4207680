/*
 * Copies the app's saved Image_Save.png to external storage and opens a share chooser with the
 * copy attached as a PNG stream and a store link as text; when the source file is absent it does
 * nothing.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

final class ShareImageTask implements Runnable {
    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Allow file:// URIs to be handed to other components
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String filesDir = Cocos2dxActivity.me.getFilesDir().toString();
        File file = new File(filesDir, "Image_Save.png");
        if (file.exists()) {
            // The copy always has the same fixed name, so each share overwrites the previous copy.
            String finalFileName = "Image_Save.png";
            File file2 = new File(Environment.getExternalStorageDirectory(), finalFileName);
            try {
                CommonUtils.copy(file, file2);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file2.getAbsolutePath()));
                // The link is built from the running package's name.
                intent.putExtra(Intent.EXTRA_TEXT, "Try this amazing App. \nhttps://play.google.com/store/apps/details?id=" + Cocos2dxActivity.me.getPackageName());
                intent.setType("image/png");
                Cocos2dxActivity.me.startActivity(Intent.createChooser(intent, "Share Image"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
