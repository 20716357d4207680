/*
 * Drives a real Cocos2dxActivity under Robolectric and checks that touches, keys, lifecycle
 * changes, soft-keyboard text, game-controller calls and accelerometer readings each become the
 * expected text line in Engine.received(). Each test builds the activity through the shared
 * controller, feeds platform events into the view or the shadows, and then asserts on those lines.
 * Most checks use contains or containsAll, so they prove that a line arrived but not that nothing
 * else did. The pause and IME tests also check order or the list's tail.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameInputTest {
    /**
     * JUnit builds a new GameInputTest for every test, so each test gets its own controller.
     * pauseAndResume needs this same controller after start() to drive the lifecycle.
     */
    private final ActivityController<Cocos2dxActivity> controller = Robolectric.buildActivity(Cocos2dxActivity.class);

    private Cocos2dxGLSurfaceView start() {
        // setup() runs create, start, post-create, resume and visible in order, so the surface
        // view exists and the activity is resumed when a test body begins.
        return controller.setup().get().mGLSurfaceView;
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 at (10,15) and (30,35). For i = 1, x = 10 + 20 =
     * 30 and y = 15 + 20 = 35, which are the numbers the expected lines carry.
     */
    private static MotionEvent twoFingers(int action) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            coords[i].x = 10 + 20 * i;
            coords[i].y = 15 + 20 * i;
        }
        // Precision 1 keeps the coordinates as given, and every other field is zero.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchesReachTheRendererWithIdAndPosition() throws Exception {
        Cocos2dxGLSurfaceView view = start();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 15, 0));
        // Pointer index 1 is packed into the action, so ACTION_POINTER_DOWN names the second
        // finger and yields actionDown 1 30.0 35.0. The first finger's down came from the
        // single-pointer event above.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 15, 0));
        // The cancel carries both fingers and is expected to report each of them, giving one
        // actionCancel line per id.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_CANCEL));

        assertTrue(Engine.received().containsAll(Arrays.asList("actionDown 0 10.0 15.0", "actionDown 1 30.0 35.0",
                "actionUp 1 30.0 35.0", "actionUp 0 10.0 15.0", "actionCancel 0 10.0 15.0", "actionCancel 1 30.0 35.0")));
    }

    @Test
    public void aKeyPressReachesTheRenderer() throws Exception {
        // The expected line is built from the constant itself, so the check does not depend on its
        // numeric value.
        start().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(Engine.received().contains("keyDown " + KeyEvent.KEYCODE_DPAD_CENTER));
    }

    @Test
    public void pauseAndResumeReachTheRenderer() throws Exception {
        start();
        // Pausing through the controller runs the activity's own onPause, which is expected to
        // leave a pause line.
        controller.pause();
        assertTrue(Engine.received().contains("pause"));
        controller.resume();
        // Resume is compared with the final element, which checks that nothing was logged after
        // it.
        assertEquals("resume", Engine.received().get(Engine.received().size() - 1));
    }

    @Test
    public void keyboardShowsTheGameTextAndTypingReachesTheRenderer() throws Exception {
        Cocos2dxGLSurfaceView view = start();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The main looper is idled after the static call so that anything it queued on the main
        // thread has run before focus and soft-input state are read.
        Cocos2dxGLSurfaceView.openIMEKeyboard();
        ShadowLooper.idleMainLooper();
        assertTrue(view.mCocos2dxEditText.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        view.mCocos2dxEditText.append("hey");
        // Deleting the range 2..3 of "hey" removes the final y, which is expected to send exactly
        // one deleteBackward.
        view.mCocos2dxEditText.getText().delete(2, 3);
        assertTrue(Engine.received().containsAll(Arrays.asList("insertText hey", "deleteBackward")));

        Cocos2dxGLSurfaceView.closeIMEKeyboard();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // After closing, focus is expected back on the surface view rather than on the edit text.
        assertTrue(view.hasFocus());

        // the game's text is now "he": opening again fills the edit text with it and types nothing
        Cocos2dxGLSurfaceView.openIMEKeyboard();
        ShadowLooper.idleMainLooper();
        assertEquals("he", view.mCocos2dxEditText.getText().toString());
        view.mCocos2dxEditText.append("!");
        // Only the lines starting with insertText are kept. The list being exactly these two
        // proves that reopening with "he" did not send that text again, and that "!" was sent on
        // its own.
        assertEquals(Arrays.asList("insertText hey", "insertText !"),
                Engine.received().stream().filter(line -> line.startsWith("insertText")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void replacingTextDeletesEachRemovedCharacterAndDoneClosesTheKeyboard() throws Exception {
        Cocos2dxGLSurfaceView view = start();
        Cocos2dxGLSurfaceView.openIMEKeyboard();
        ShadowLooper.idleMainLooper();
        view.mCocos2dxEditText.append("abc");
        view.mCocos2dxEditText.setText("x");
        assertEquals(Arrays.asList("insertText abc", "deleteBackward", "deleteBackward"),
                Engine.received().subList(Engine.received().size() - 3, Engine.received().size()));

        view.mCocos2dxEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertTrue(view.hasFocus());
    }

    @Test
    public void gameControllerEventsReachTheEngineUnchanged() throws Exception {
        start();
        GameControllerAdapter.onConnected("pad", 3);
        GameControllerAdapter.onButtonEvent("pad", 3, 96, true, 0.5f, true);
        GameControllerAdapter.onAxisEvent("pad", 3, 1, -0.25f, false);
        GameControllerAdapter.onDisconnected("pad", 3);

        assertTrue(Engine.received().containsAll(Arrays.asList("controllerConnected pad 3", "controllerButton pad 3 96 true 0.5 true",
                "controllerAxis pad 3 1 -0.25 false", "controllerDisconnected pad 3")));
    }

    @Test
    public void accelerometerReadingsReachTheEngineWithTheirTimestamp() throws Exception {
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        start();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{1.5f, -2f, 9.75f}).setTimestamp(1234L).build());

        assertTrue(Engine.received().contains("accelerometer 1.5 -2.0 9.75 1234"));
    }
}
