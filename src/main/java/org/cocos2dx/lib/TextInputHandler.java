/*
 * Handler that opens or closes the soft keyboard for the view's edit text. Opening fills the edit
 * text with the given text and records that text as the wrapper's origin text. Closing hides the
 * keyboard, returns focus to the GL view and hides the virtual buttons.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

/**
 * HANDLER_OPEN_IME_KEYBOARD opens the keyboard with text in msg.obj, and HANDLER_CLOSE_IME_KEYBOARD
 * closes it. Any other message is ignored.
 */
class TextInputHandler extends Handler {
    final Cocos2dxGLSurfaceView view;

    TextInputHandler(final Cocos2dxGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case Cocos2dxGLSurfaceView.HANDLER_OPEN_IME_KEYBOARD:
                // Nothing happens when the edit text is missing or refuses focus.
                if (this.view.mCocos2dxEditText != null && this.view.mCocos2dxEditText.requestFocus()) {
                    // The shared text watcher is detached while the text is replaced, so these
                    // edits are not reported as typing, and it is attached again afterwards.
                    this.view.mCocos2dxEditText.removeTextChangedListener(Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper);
                    this.view.mCocos2dxEditText.setText("");
                    // msg.obj must hold a String, or the cast throws.
                    final String text = (String) msg.obj;
                    this.view.mCocos2dxEditText.append(text);
                    Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper.setOriginText(text);
                    this.view.mCocos2dxEditText.addTextChangedListener(Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper);
                    final InputMethodManager imm = (InputMethodManager) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(this.view.mCocos2dxEditText, 0);
                    Log.d("GLSurfaceView", "showSoftInput");
                }
                break;
            case Cocos2dxGLSurfaceView.HANDLER_CLOSE_IME_KEYBOARD:
                if (this.view.mCocos2dxEditText != null) {
                    // The watcher stays detached after closing until the next open adds it back.
                    this.view.mCocos2dxEditText.removeTextChangedListener(Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper);
                    final InputMethodManager imm2 = (InputMethodManager) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(this.view.mCocos2dxEditText.getWindowToken(), 0);
                    this.view.requestFocus();
                    ((Cocos2dxActivity) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext()).hideVirtualButton();
                    Log.d("GLSurfaceView", "HideSoftInput");
                }
                break;
        }

    }
}
