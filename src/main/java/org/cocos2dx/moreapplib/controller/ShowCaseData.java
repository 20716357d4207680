/*
 * Reads, writes and updates AppData records under a Firebase Realtime Database node. It also shows
 * an addition quiz dialog whose MathListner is told when the right sum is picked. getInstance must
 * run first, because it sets the database and also the activity used by the dialog and toasts.
 * Reads are single-value events answered by AppListListener or SingleAppListener. The dialog's
 * three option listeners all call handleDialogClick, which posts a DismissDialogTask to close
 * alertDialog.
 */
package org.cocos2dx.moreapplib.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.DialogMathBinding;
import org.cocos2dx.moreapplib.listner.AppListner;
import org.cocos2dx.moreapplib.listner.MathListner;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;

public class ShowCaseData {
    FirebaseDatabase database;
    DatabaseReference databaseReference;
    Activity activity;
    AlertDialog alertDialog;

    /**
     * The reference is cached on first use, so key takes effect only if none exists yet. After
     * that, this method and the no-argument overload return the same reference.
     */
    public DatabaseReference getDatabaseReference(String key) {
        if (databaseReference == null)
            databaseReference = database.getReference(key);
        return databaseReference;
    }

    public DatabaseReference getDatabaseReference() {
        if (databaseReference == null)
            databaseReference = database.getReference(Constants.MoreAppsDatabase);
        return databaseReference;
    }


    /**
     * Returns this object rather than a new one. database is filled only once with the default
     * FirebaseDatabase instance, while activity is replaced on every call.
     */
    public ShowCaseData getInstance(Activity activity) {
        if (database == null)
            database = FirebaseDatabase.getInstance();

        this.activity = activity;
        return this;
    }

    public void setAppData(AppData data) {
        // Firebase keys may not contain '.', so dots become underscores: com.example.game is
        // stored under com_example_game. setValue replaces the whole node.
        DatabaseReference appRef = getDatabaseReference().child(Constants.Table_app).child(data.getPackagename().replace(".", "_"));
        appRef.setValue(data);
    }

    public void getAppData(final AppListner listner, boolean isActive) {
        if (listner == null) return;
        Query query;
        // With isActive, only children whose IsActive field equals true are fetched; otherwise the
        // whole app table is fetched.
        if (isActive)
            query = getDatabaseReference().child(Constants.Table_app).orderByChild(Constants.IsActive).equalTo(true);
        else
            query = getDatabaseReference().child(Constants.Table_app);

        // A new list per request keeps the results of separate calls apart.
        final ArrayList<AppData> list = new ArrayList();

        query.addListenerForSingleValueEvent(new AppListListener(this, list, listner));
    }

    public void getSingleAppData(String key, final AppListner listner) {
        if (listner == null) return;


        DatabaseReference ref = getDatabaseReference().child(Constants.Table_app);
        // The key goes through the same dot-to-underscore mapping as setAppData, so it finds nodes
        // written there.
        ref.child(key.replace(".", "_")).addListenerForSingleValueEvent(new SingleAppListener(this, listner));
    }

    public void updateAppData(Context context, ArrayList<AppData> list) {
        int count = 0;
        for (AppData data : list) {
            count++;
            // updateChildren writes only these five flags and leaves the other fields of each app
            // node alone.
            Map<String, Object> postValues = new HashMap<>();
            postValues.put(Constants.ParentalLock, data.isParentallock());
            postValues.put(Constants.IsActive, data.isIsactive());
            postValues.put(Constants.IsFamilyApp, data.isIsfamilyapp());
            postValues.put(Constants.ShowAllApps, data.isShowallapps());
            postValues.put(Constants.ShowInBanner, data.isShowinbanner());
            DatabaseReference ref = getDatabaseReference().child(Constants.Table_app);
            ref.child(data.getPackagename().replace(".", "_")).updateChildren(postValues);
            // The toast appears once, on the last item, after every update has been issued; it
            // does not wait for the writes to finish. An empty list shows none.
            if (count == list.size()) {
                Toast.makeText(context, "Changes Updates", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showDialogMath(final MathListner listner) {
        if (listner == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialogtheme);
        DialogMathBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_math, null));

        if (binding.getRoot().getParent() != null)
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());


        Random random = new Random();
        // op1 is 2 to 24 and op2 is 5 to 17, so the correct sum lies between 7 and 41.
        int op1 = 2 + random.nextInt(23);
        int op2 = 5 + random.nextInt(13);

        int crctAns = op1 + op2;
        // Both wrong choices exceed the sum: ans1 is sum+1 to sum+7 and ans2 is sum+8 to sum+14,
        // so no two options can be equal. For 10+12=22, ans1 is 23..29 and ans2 is 30..36.
        int ans1 = 1 + crctAns + random.nextInt(7);
        int ans2 = 8 + crctAns + random.nextInt(7);

        binding.tvOp1.setText(String.valueOf(op1));
        binding.tvOp2.setText(String.valueOf(op2));

        ArrayList<String> opt = new ArrayList<>();
        opt.add(String.valueOf(crctAns));
        opt.add(String.valueOf(ans1));
        opt.add(String.valueOf(ans2));

        // The shuffle puts the correct sum in a random one of the three options.
        Collections.shuffle(opt);

        binding.tvOpt1.setText(opt.get(0));
        binding.tvOpt2.setText(opt.get(1));
        binding.tvOpt3.setText(opt.get(2));

        binding.tvOpt1.setOnClickListener(new Option1ClickListener(this, binding, crctAns, listner));
        binding.tvOpt2.setOnClickListener(new Option2ClickListener(this, binding, crctAns, listner));
        binding.tvOpt3.setOnClickListener(new Option3ClickListener(this, binding, crctAns, listner));
        builder.setTitle("Are you Adult?");
        builder.setView(binding.getRoot());
        // The dialog is kept in a field so DismissDialogTask can close it later.
        alertDialog = builder.create();

        alertDialog.show();

    }

    /**
     * Clears all three option backgrounds, then checks the tapped number. A match turns the view
     * green and calls isMathCorrect; a mismatch turns it red and shows a toast. Text that does not
     * parse is caught and printed. In every case the dialog closes 300 ms later, so the colour
     * stays visible briefly.
     */
    void handleDialogClick(String s, int crctAns, View view, DialogMathBinding binding, MathListner listner) {
        try {

            binding.tvOpt1.setBackgroundColor(Color.TRANSPARENT);
            binding.tvOpt2.setBackgroundColor(Color.TRANSPARENT);
            binding.tvOpt3.setBackgroundColor(Color.TRANSPARENT);

            if (Integer.parseInt(s) == crctAns) {
                view.setBackgroundColor(Color.GREEN);
                listner.isMathCorrect();
            } else {
                view.setBackgroundColor(Color.RED);
                Toast.makeText(activity, activity.getString(R.string.mathoperationfailmsg), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new DismissDialogTask(this), 300);
    }

}
