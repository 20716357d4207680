/*
 * Checks the static calls saveImageToGallery and shareImage on Cocos2dxActivity against
 * Image_Save.png, which the game writes into the app's files directory. Each test builds a fresh
 * activity in @Before, and gameSavesImage writes fixed bytes there. The tests then read back the
 * broadcast, the started activity, the toast and the copied file to prove the bytes arrived
 * unchanged.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
    /**
     * These fixed bytes serve only to compare each copy with its source byte for byte.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};
    private Cocos2dxActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    private void gameSavesImage() throws Exception {
        Files.write(new File(activity.getFilesDir(), "Image_Save.png").toPath(), PNG);
    }

    @Test
    public void saveImageToGalleryCopiesItUnderTheTimeAndAnnouncesIt() throws Exception {
        gameSavesImage();
        // Seconds are taken before the call, so the number in the file name must fall between this
        // value and the seconds read after it. For example, if before is 1000, then
        // 1000Image_Save.png passes.
        long before = System.currentTimeMillis() / 1000;
        Cocos2dxActivity.saveImageToGallery();

        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertEquals(Environment.getExternalStorageDirectory(), saved.getParentFile());
        // The copy's name is epoch seconds followed by Image_Save.png, so stripping that suffix
        // leaves the number to parse.
        long seconds = Long.parseLong(saved.getName().replace("Image_Save.png", ""));
        assertTrue(seconds >= before && seconds <= System.currentTimeMillis() / 1000);
        assertArrayEquals(PNG, Files.readAllBytes(saved.toPath()));
        assertEquals("Photo saved to gallery successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareImageOffersTheImageAndTheStoreLink() throws Exception {
        gameSavesImage();
        Cocos2dxActivity.shareImage();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The shared copy is expected directly in external storage under the original name, not
        // under a timestamped one.
        File shared = new File(Environment.getExternalStorageDirectory(), "Image_Save.png");
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(PNG, Files.readAllBytes(shared.toPath()));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void withoutTheGamesImageNothingIsSavedOrShared() {
        // No file was written, so both calls must return without a broadcast, a started activity
        // or a toast.
        Cocos2dxActivity.saveImageToGallery();
        Cocos2dxActivity.shareImage();
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
