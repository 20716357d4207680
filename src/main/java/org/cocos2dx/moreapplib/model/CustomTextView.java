/*
 * A text view that loads its typeface from a font file in the app's assets. The file is named
 * either by the fontname XML attribute or passed in at run time.
 */
package org.cocos2dx.moreapplib.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.cocos2dx.lib.R;

public class CustomTextView extends AppCompatTextView {

    /**
     * This code-only constructor reads no attributes, so the default typeface stays until
     * setTypeFace is called.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        style(context, set);
    }

    /**
     * A missing fontname attribute makes getString return null, and the font is then left
     * unchanged. The TypedArray is recycled before any asset is loaded.
     */
    private void style(Context context, AttributeSet set) {
        TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.CustomTextView);
        String textFont = attributes.getString(R.styleable.CustomTextView_fontname);
        attributes.recycle();
        this.setTypeFace(textFont);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * path is relative to the assets folder, and null is ignored. createFromAsset throws if the
     * asset cannot be found.
     */
    public void setTypeFace(String path) {
        if (path != null) {
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), path);
            this.setTypeface(font);
            invalidate();
        }
    }
}
