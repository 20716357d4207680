package org.cocos2dx.moreapplib.controller;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;

/**
 * Delivers one AppData to an AppListner.
 */
class SingleAppListener implements ValueEventListener {
    final ShowCaseData showCaseData;
    final AppListner listener;

    SingleAppListener(ShowCaseData showCaseData, AppListner listner) {
        this.showCaseData = showCaseData;
        this.listener = listner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // When dataSnapshot.exists() is false, neither getApp nor requestFail runs, so the caller gets
        // no callback at all.
        if (dataSnapshot.exists()) {
            AppData result = (AppData) dataSnapshot.getValue(AppData.class);
            listener.getApp(result);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // The listener receives databaseError.getMessage() as its message.
        listener.requestFail(databaseError.getMessage());
    }
}
