/*
 * Base for the app-list screens. onCreate stores this activity in activity and creates a
 * ShowCaseData bound to it, so subclasses can use both after calling super.onCreate.
 */
package org.cocos2dx.moreapplib.main;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.cocos2dx.moreapplib.controller.ShowCaseData;

public class BaseActivity extends AppCompatActivity {
    public Activity activity;

    public ShowCaseData showCaseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        showCaseData = new ShowCaseData().getInstance(activity);
    }
}
