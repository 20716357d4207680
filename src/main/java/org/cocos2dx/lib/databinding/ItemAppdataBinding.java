/*
 * Holds the image and title views of one app row, found by id from the row's root; a missing id
 * leaves the field null.
 */
package org.cocos2dx.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.cocos2dx.lib.R;

/** Binds layout/item_appdata. */
public class ItemAppdataBinding extends ViewDataBinding {
    public final ImageView ivImage;
    public final TextView tvTitle;

    public ItemAppdataBinding(View root) {
        super(root);
        ivImage = root.findViewById(R.id.ivImage);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
