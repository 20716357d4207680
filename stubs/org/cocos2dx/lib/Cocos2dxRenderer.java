/*
 * Stand-in for the native cocos2d-x renderer (the game's engine, not here): it draws nothing,
 * logs each event it receives under the tag "Cocos2dxEngine" and keeps the text of the game's
 * text field as the inserted text and backspaces it was sent make it.
 */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    static final String TAG = "Cocos2dxEngine";

    private final StringBuffer contentText = new StringBuffer();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(TAG, "surfaceCreated");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d(TAG, "surfaceChanged " + width + "x" + height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // the engine would draw its frame here
    }

    public void handleActionDown(int id, float x, float y) {
        Log.d(TAG, "actionDown " + id + " " + x + " " + y);
    }

    public void handleActionUp(int id, float x, float y) {
        Log.d(TAG, "actionUp " + id + " " + x + " " + y);
    }

    public void handleActionCancel(int[] ids, float[] xs, float[] ys) {
        for (int i = 0; i < ids.length; i++) {
            Log.d(TAG, "actionCancel " + ids[i] + " " + xs[i] + " " + ys[i]);
        }
    }

    public void handleKeyDown(int keyCode) {
        Log.d(TAG, "keyDown " + keyCode);
    }

    public void handleOnPause() {
        Log.d(TAG, "pause");
    }

    public void handleOnResume() {
        Log.d(TAG, "resume");
    }

    public void handleInsertText(String text) {
        contentText.append(text);
        Log.d(TAG, "insertText " + text);
    }

    public void handleDeleteBackward() {
        if (contentText.length() > 0) {
            contentText.setLength(contentText.length() - 1);
        }
        Log.d(TAG, "deleteBackward");
    }

    public String getContentText() {
        return contentText.toString();
    }
}
