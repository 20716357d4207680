/*
 * Holds the five text views of the math dialog, each found once by id from the given root; a field
 * is null if the root lacks that id.
 */
package org.cocos2dx.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.cocos2dx.lib.R;

/** Binds layout/dialog_math. */
public class DialogMathBinding extends ViewDataBinding {
    public final TextView tvOp1;
    public final TextView tvOp2;
    public final TextView tvOpt1;
    public final TextView tvOpt2;
    public final TextView tvOpt3;

    public DialogMathBinding(View root) {
        super(root);
        tvOp1 = root.findViewById(R.id.tvOp1);
        tvOp2 = root.findViewById(R.id.tvOp2);
        tvOpt1 = root.findViewById(R.id.tvOpt1);
        tvOpt2 = root.findViewById(R.id.tvOpt2);
        tvOpt3 = root.findViewById(R.id.tvOpt3);
    }
}
