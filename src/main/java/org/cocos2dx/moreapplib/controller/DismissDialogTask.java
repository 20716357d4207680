/*
 * Runs from a Handler after an option click to close ShowCaseData's current math dialog and clear
 * the shared alertDialog field.
 */
package org.cocos2dx.moreapplib.controller;

class DismissDialogTask implements Runnable {
    final ShowCaseData showCaseData;

    DismissDialogTask(ShowCaseData showCaseData) {
        this.showCaseData = showCaseData;
    }

    @Override
    public void run() {
        // several option clicks may each schedule a dismiss
        if (showCaseData.alertDialog != null) {
            showCaseData.alertDialog.dismiss();
            // With the field cleared, later runs find null and skip the dismiss.
            showCaseData.alertDialog = null;
        }
    }
}
