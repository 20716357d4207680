/*
 * Turns Android input on the game view into tasks queued on the GL thread, where they run in
 * arrival order. Touches become down, up or cancel tasks that carry pointer ids and coordinates;
 * only the listed game keys are taken, and all other keys get the default handling. Pause and
 * resume are queued as well, and text arrives through insertText and deleteBackward from the
 * text-input wrapper. The static fields hold the last view built, its wrapper and its handler, so
 * the static keyboard calls act on whichever view was constructed last.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The game's GL view: it queues touches, keys, pause and resume, and text input on the GL thread
 * for the renderer, and opens and closes the keyboard for the game's text field.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    /**
     * Message codes for the TextInputHandler that the constructor creates.
     */
    static final int HANDLER_OPEN_IME_KEYBOARD = 2;
    static final int HANDLER_CLOSE_IME_KEYBOARD = 3;

    static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;
    static Cocos2dxTextInputWraper sCocos2dxTextInputWraper;
    private static Handler sHandler;

    Cocos2dxRenderer mCocos2dxRenderer;
    Cocos2dxEditText mCocos2dxEditText;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        // Asks for an OpenGL ES 2 context; GLSurfaceView requires this call before setRenderer.
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
        mCocos2dxGLSurfaceView = this;
        sCocos2dxTextInputWraper = new Cocos2dxTextInputWraper(this);
        sHandler = new TextInputHandler(this);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        mCocos2dxRenderer = renderer;
        // setRenderer starts the render thread, and GLSurfaceView throws if it is called a second
        // time on the same view.
        setRenderer(renderer);
    }

    public void setCocos2dxEditText(Cocos2dxEditText editText) {
        mCocos2dxEditText = editText;
        // The done key on the keyboard reaches the wrapper through this listener; focus then moves
        // to this view.
        editText.setOnEditorActionListener(sCocos2dxTextInputWraper);
        requestFocus();
    }

    public static void openIMEKeyboard() {
        Message msg = new Message();
        msg.what = HANDLER_OPEN_IME_KEYBOARD;
        // The renderer's current text travels in msg.obj to the handler; this needs a view already
        // built with its renderer set.
        msg.obj = mCocos2dxGLSurfaceView.mCocos2dxRenderer.getContentText();
        sHandler.sendMessage(msg);
    }

    public static void closeIMEKeyboard() {
        Message msg = new Message();
        msg.what = HANDLER_CLOSE_IME_KEYBOARD;
        sHandler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        queueEvent(new ResumeRendererTask(this));
    }

    @Override
    public void onPause() {
        queueEvent(new PauseRendererTask(this));
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionIndex names the pointer that changed in a down or up event; for a single touch
        // it is 0.
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            // First and later fingers are handled alike, as one task each with its own pointer id;
            // for example, a second finger has index 1 and id 1.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                queueEvent(new TouchDownTask(this, event.getPointerId(index), event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                queueEvent(new ActionUpTask(this, event.getPointerId(index), event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends every pointer at once, so all current ids and positions are copied
                // into three parallel arrays of the same length.
                int count = event.getPointerCount();
                int[] ids = new int[count];
                float[] xs = new float[count];
                float[] ys = new float[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = event.getPointerId(i);
                    xs[i] = event.getX(i);
                    ys[i] = event.getY(i);
                }
                queueEvent(new TouchCancelTask(this, ids, xs, ys));
                break;
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isGameKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        // A down task carries only the key code; holding a key sends further down events, and each
        // becomes its own task.
        queueEvent(new KeyDownTask(this, keyCode));
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!isGameKey(keyCode)) {
            return super.onKeyUp(keyCode, event);
        }
        queueEvent(new KeyUpTask(this, keyCode));
        return true;
    }

    /** Back, menu and the keys the game handles. */
    private static boolean isGameKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                return true;
            default:
                return false;
        }
    }

    void insertText(String text) {
        // Called by the text-input wrapper; text shares the queue with touches and keys, so it
        // reaches the engine in order with them.
        queueEvent(new TextInputTask(this, text));
    }

    void deleteBackward() {
        queueEvent(new DeleteBackwardTask(this));
    }
}
