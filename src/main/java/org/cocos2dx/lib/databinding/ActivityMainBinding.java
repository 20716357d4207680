/*
 * Looks up the nine views of the more-apps screen once, by id, from the given root and keeps them
 * in public final fields, so callers use the fields instead of repeating findViewById. A field is
 * null when the root has no view with that id.
 */
package org.cocos2dx.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.cocos2dx.lib.R;

/** Binds layout/activity_main. */
public class ActivityMainBinding extends ViewDataBinding {
    public final ImageView ivWheel;
    public final RelativeLayout rlLoading;
    public final TextView ivBack;
    public final RecyclerView rvAppData;
    public final ImageView ivAppIcon;
    public final TextView tvAppName;
    public final TextView tvDescp;
    public final TextView btnInstall;
    public final LinearLayout llTopApps;

    public ActivityMainBinding(View root) {
        super(root);
        // Each lookup searches the subtree of root, so root must be the inflated layout that holds
        // these ids.
        ivWheel = root.findViewById(R.id.ivWheel);
        rlLoading = root.findViewById(R.id.rlLoading);
        ivBack = root.findViewById(R.id.ivBack);
        rvAppData = root.findViewById(R.id.rvAppData);
        ivAppIcon = root.findViewById(R.id.ivAppIcon);
        tvAppName = root.findViewById(R.id.tvAppName);
        tvDescp = root.findViewById(R.id.tvDescp);
        btnInstall = root.findViewById(R.id.btnInstall);
        llTopApps = root.findViewById(R.id.llTopApps);
    }
}
