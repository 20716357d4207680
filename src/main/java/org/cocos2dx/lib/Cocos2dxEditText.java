/*
 * Holds the keyboard's text for the game; the activity places it under the GL view and links it to
 * that view through setCocos2dxEditText.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

/**
 * The hidden edit text behind the GL view that takes the keyboard's input for the game's text field.
 */
public class Cocos2dxEditText extends EditText {
    public Cocos2dxEditText(Context context) {
        super(context);
    }
}
