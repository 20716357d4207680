/*
 * Click handler for the second answer choice in the math dialog. It keeps the binding, expected
 * sum and listener from showDialogMath, and passes the choice to handleDialogClick, which checks
 * it, colours it and closes the dialog.
 */
package org.cocos2dx.moreapplib.controller;

import android.view.View;

import org.cocos2dx.lib.databinding.DialogMathBinding;
import org.cocos2dx.moreapplib.listner.MathListner;

/**
 * Sends tvOpt2's text to handleDialogClick, with the correct sum from showDialogMath.
 */
class Option2ClickListener implements View.OnClickListener {
    final ShowCaseData showCaseData;
    final DialogMathBinding binding;
    final int correctAnswer;
    final MathListner listener;

    Option2ClickListener(ShowCaseData showCaseData, DialogMathBinding binding, int correctAnswer, MathListner listner) {
        this.showCaseData = showCaseData;
        this.binding = binding;
        this.correctAnswer = correctAnswer;
        this.listener = listner;
    }

    @Override
    public void onClick(View view) {
        // tvOpt2 is read at click time, after the shuffle, so it may hold the correct sum or a
        // wrong one.
        showCaseData.handleDialogClick(this.binding.tvOpt2.getText().toString(), this.correctAnswer, view, this.binding, this.listener);
    }
}
