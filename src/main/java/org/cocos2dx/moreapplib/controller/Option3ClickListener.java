package org.cocos2dx.moreapplib.controller;

import android.view.View;

import org.cocos2dx.lib.databinding.DialogMathBinding;
import org.cocos2dx.moreapplib.listner.MathListner;

/**
 * Sends tvOpt3's text to handleDialogClick. The position field carries the correct sum that
 * showDialogMath computed, not an index.
 */
class Option3ClickListener implements View.OnClickListener {
    final ShowCaseData showCaseData;
    final DialogMathBinding binding;
    final int position;
    final MathListner listener;

    Option3ClickListener(ShowCaseData showCaseData, DialogMathBinding binding, int position, MathListner listner) {
        this.showCaseData = showCaseData;
        this.binding = binding;
        this.position = position;
        this.listener = listner;
    }

    @Override
    public void onClick(View view) {
        showCaseData.handleDialogClick(this.binding.tvOpt3.getText().toString(), this.position, view, this.binding, this.listener);
    }
}
