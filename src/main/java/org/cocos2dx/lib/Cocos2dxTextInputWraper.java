/*
 * Keeps the last text it saw in mText and, after each edit, sends the GL view either the new tail
 * or one backspace for each character lost, then stores the new text. setOriginText seeds mText
 * with the text the field starts from; otherwise the first edit is measured from an empty string.
 */
package org.cocos2dx.lib;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Turns edits of the edit text into the game's text input: characters added after the original
 * text are inserted, each removed character is one backspace, and done closes the keyboard.
 */
class Cocos2dxTextInputWraper implements TextWatcher, TextView.OnEditorActionListener {
    private final Cocos2dxGLSurfaceView view;
    private String mText = "";

    Cocos2dxTextInputWraper(Cocos2dxGLSurfaceView view) {
        this.view = view;
    }

    void setOriginText(String text) {
        mText = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with mText "ab", the new text "abcd" gives 2 and inserts "cd", while the new
        // text "a" gives -1 and one deleteBackward.
        int modified = s.length() - mText.length();
        if (modified > 0) {
            view.insertText(s.subSequence(mText.length(), s.length()).toString());
        } else {
            for (; modified < 0; modified++) {
                view.deleteBackward();
            }
        }
        // Stored after sending, so the next edit is measured from this text.
        mText = s.toString();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Cocos2dxGLSurfaceView.closeIMEKeyboard();
        }
        // Returning false lets the edit text run its own done handling as well.
        return false;
    }
}
