/*
 * Shows a list of AppData rows in a RecyclerView, each with a title and an icon loaded by Picasso,
 * and opens the tapped app through Constants.openApp. onCreateViewHolder inflates the item layout
 * into an AppViewHolder, and onBindViewHolder fills that holder's binding by position. Taps are
 * handled by the holder, which reads the same list the adapter counts.
 */
package org.cocos2dx.moreapplib.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.cocos2dx.lib.R;
import org.cocos2dx.lib.databinding.ItemAppdataBinding;
import org.cocos2dx.moreapplib.model.AppData;
import org.cocos2dx.moreapplib.utils.Constants;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * The caller's list is stored by reference, so changes the caller makes to it show up here
     * once the view rebinds.
     */
    ArrayList<AppData> list;

    public AppAdapter(Activity activity, ArrayList<AppData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppData data = list.get(position);
        AppViewHolder viewHolder = ((AppViewHolder) holder);
        RequestCreator requestCreator = Picasso
                .get()
                .load(data.getAppicon());
        // The placeholder is set on the request before into() starts it, so ivImage shows it until
        // the icon arrives.
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.into(viewHolder.binding.ivImage);

        viewHolder.binding.tvTitle.setText(data.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_appdata, parent, false));
    }


    class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAppdataBinding binding;

        public AppViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused each time this row view is rebound.
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the row from the adapter's list at the index getAdapterPosition() returns, then opens that app.
            AppData data = list.get(getAdapterPosition());
            Constants.openApp(activity,data.getPackagename(),data.getOpenurl());
        }

    }

}
