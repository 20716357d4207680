/*
 * Copies the app's saved Image_Save.png to external storage under a time-stamped name, asks the
 * media scanner to index the copy and shows a toast; when the source file is absent it does
 * nothing.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

final class SaveImageToGalleryTask implements Runnable {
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
            // Whole seconds prefix the name, so 1234567890 gives 1234567890Image_Save.png, and
            // saves made a second or more apart get distinct files.
            long seconds = System.currentTimeMillis() / 1000;
            String finalFileName = seconds + "Image_Save.png";
            File file2 = new File(Environment.getExternalStorageDirectory(), finalFileName);
            try {
                CommonUtils.copy(file, file2);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file2);
                intent.setData(uri);
                Cocos2dxActivity.me.sendBroadcast(intent);
                Toast.makeText(Cocos2dxActivity.me, "Photo saved to gallery successfully.", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
