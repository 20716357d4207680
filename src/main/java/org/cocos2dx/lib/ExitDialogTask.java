/*
 * Builds and shows an exit dialog from a layout that is inflated once and kept in a static field,
 * and hides the banner first. The dialog is stored on the activity and given fonts, plus click and
 * cancel listeners that receive this task. Its layout is sized from the display metrics by device
 * kind and orientation. The activity's onPause is called once the dialog is shown.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExitDialogTask implements Runnable {
    final Cocos2dxActivity activity;
    final int keyCode;

    ExitDialogTask(final Cocos2dxActivity activity, final int keyCode) {
        this.activity = activity;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        // The view is inflated only on the first run and is reused on later runs.
        if (Cocos2dxActivity.exitView == null) {
            Cocos2dxActivity.exitView =  LayoutInflater.from(Cocos2dxActivity.me).inflate(R.layout.exit_lay,null);
        }

        try {
            // An Android view can have only one parent, so the reused view is detached from the
            // previous dialog before setView; without this, showing it again would throw.
            if (Cocos2dxActivity.exitView.getParent() != null) {
                ((ViewGroup) Cocos2dxActivity.exitView.getParent()).removeAllViews();
            }

            Log.e("keyCode", "keyCode is" + this.keyCode);
            Cocos2dxActivity.hideBanner();
            Cocos2dxActivity.BannerAdLoaded_Local(0.0F);
            AlertDialog.Builder builder = new AlertDialog.Builder(Cocos2dxActivity.me, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setView(Cocos2dxActivity.exitView);
            TextView yesView = Cocos2dxActivity.exitView.findViewById(R.id.ivYes);
            TextView noView = Cocos2dxActivity.exitView.findViewById(R.id.ivNo);
            TextView moreView = Cocos2dxActivity.exitView.findViewById(R.id.ivMore);
            // The font is read from the assets on every run; a missing asset throws and lands in
            // the catch below before any dialog exists.
            Typeface typeface = Typeface.createFromAsset(Cocos2dxActivity.me.getAssets(), "BitterR.ttf");
            yesView.setTypeface(typeface);
            moreView.setTypeface(typeface);
            noView.setTypeface(typeface);
            this.activity.alertDialog =  builder.create();
            this.activity.alertDialog.setOnCancelListener(new ExitDialogCancelListener(this));
            // Metrics come from the default display in pixels and size the layout below.
            DisplayMetrics metrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            this.activity.alertDialog.show();
            LinearLayout lLayout = Cocos2dxActivity.exitView.findViewById(R.id.exitLayout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lLayout.getLayoutParams();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // A tablet in portrait gets two thirds of the width, so 1200 px gives 800.
            if(Cocos2dxActivity.me.getResources().getBoolean(R.bool.isTab))
            {
                if(Cocos2dxActivity.me.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    layoutParams.width = width-(width/3);
                }
                else
                {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Height is set only for tablets in landscape, where it is halved: 800 px gives
                // 400.
                if(Cocos2dxActivity.me.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
                {
                    layoutParams.height = height-(height/2);
                }

            }
            else
            {
                // On phones in portrait the width drops by a twelfth with integer division, so
                // 1080 px gives 1080 - 90 = 990; in landscape the layout wraps its content.
                if(Cocos2dxActivity.me.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                {
                    layoutParams.width = width-(width/12);
                }
                else
                {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            lLayout.setLayoutParams(layoutParams);
            lLayout.invalidate();
            // The activity's onPause is called directly while the dialog is up.
            this.activity.onPause();
            Window window = this.activity.alertDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            moreView.setOnClickListener(new ExitMoreClickListener(this));
            yesView.setOnClickListener(new ExitYesClickListener(this));
            noView.setOnClickListener(new ExitNoClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
