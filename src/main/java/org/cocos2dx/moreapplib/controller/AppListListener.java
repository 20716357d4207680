/*
 * Turns each child of a Firebase query result into AppData, appends it to a list passed in by
 * ShowCaseData.getAppData, and hands that list to an AppListner. A cancelled read is passed on
 * through requestFail with the error's message.
 */
package org.cocos2dx.moreapplib.controller;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.model.AppData;

class AppListListener implements ValueEventListener {
    final ShowCaseData showCaseData;
    final ArrayList list;
    final AppListner listener;

    AppListListener(ShowCaseData showCaseData, ArrayList list, AppListner listner) {
        this.showCaseData = showCaseData;
        this.list = list;
        this.listener = listner;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // When dataSnapshot.hasChildren() is false, getAppList is never called.
        if (dataSnapshot.hasChildren()) {
            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                // Firebase maps each child onto AppData by its fields. The list is raw-typed, so
                // nothing here checks the element type.
                list.add(postSnapshot.getValue(AppData.class));
            }
            listener.getAppList(list);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        listener.requestFail(databaseError.getMessage());
    }
}
