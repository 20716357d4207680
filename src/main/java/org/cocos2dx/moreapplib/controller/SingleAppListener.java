/*
 * Handles a single-value read of one app node requested by ShowCaseData.getSingleAppData: a
 * present node is converted to AppData and passed to getApp.
 */
package org.cocos2dx.moreapplib.controller;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;

class SingleAppListener implements ValueEventListener {
    final ShowCaseData showCaseData;
    final AppListner listener;

    SingleAppListener(ShowCaseData showCaseData, AppListner listner) {
        this.showCaseData = showCaseData;
        this.listener = listner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing app is reported through requestFail.
        if (dataSnapshot.exists()) {
            // Firebase maps the node's fields onto AppData, the same way AppListListener converts
            // list children.
            AppData result = dataSnapshot.getValue(AppData.class);
            listener.getApp(result);
        } else {
            listener.requestFail("App not found");
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // The listener receives databaseError.getMessage() as its message.
        listener.requestFail(databaseError.getMessage());
    }
}
