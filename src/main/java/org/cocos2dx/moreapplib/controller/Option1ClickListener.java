package org.cocos2dx.moreapplib.controller;

import android.view.View;

import org.cocos2dx.lib.databinding.DialogMathBinding;
import org.cocos2dx.moreapplib.listner.MathListner;

/**
 * Sends tvOpt1's text to handleDialogClick. Despite its name, position holds the correct sum from
 * showDialogMath.
 */
class Option1ClickListener implements View.OnClickListener {
    final ShowCaseData showCaseData;
    final DialogMathBinding binding;
    final int position;
    final MathListner listener;

    Option1ClickListener(ShowCaseData showCaseData, DialogMathBinding binding, int position, MathListner listner) {
        this.showCaseData = showCaseData;
        this.binding = binding;
        this.position = position;
        this.listener = listner;
    }

    @Override
    public void onClick(View view) {
        showCaseData.handleDialogClick(this.binding.tvOpt1.getText().toString(), this.position, view, this.binding, this.listener);
    }
}
