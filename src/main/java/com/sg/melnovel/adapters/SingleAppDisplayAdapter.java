/*
 * Shows one row per AppInfo in a RecyclerView: the app's icon, its name and an enable or disable
 * label for Wi-Fi and for mobile data. Each row is inflated from item_single_apps, and its holder
 * binds the views in its constructor. onBindViewHolder fills them from the list entry at that
 * position. The constructor is protected, so only a subclass can create the adapter. It keeps the
 * caller's list reference and reads it on every count and bind.
 */
package com.sg.melnovel.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.models.AppInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.sg.melnovel.R;

import java.util.List;

public abstract class SingleAppDisplayAdapter extends RecyclerView.Adapter<SingleAppDisplayAdapter.MyViewHolder> {

    private Context context;
    private List<AppInfo> appInfos;


    protected SingleAppDisplayAdapter(Context context, List<AppInfo> appInfos) {
        this.context = context;
        this.appInfos = appInfos;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position must lie in 0..size-1, the range that getItemCount sets.
        final AppInfo appInfo = appInfos.get(position);

        // An iconRes of zero or below counts as no icon and shows the platform's default app icon.
        if (appInfo.iconRes <= 0) {
            holder.ivIcon.setImageResource(android.R.drawable.sym_def_app_icon);
        } else {
            // The icon is read from the resources of the app's own package
            Uri uri = Uri.parse("android.resource://" + appInfo.getPackageName()+ "/" + appInfo.getIconRes());
            Glide.with(holder.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565))
                    .load(uri)
                    .into(holder.ivIcon);
        }


        holder.tvAppName.setText(appInfo.getAppName());

        // Both branches set the text, so a recycled row never keeps the previous app's Wi-Fi or
        // mobile-data state.
        if (appInfo.isWifiEnabled()) holder.tvWifiState.setText(context.getResources().getString(R.string.enable));
        else holder.tvWifiState.setText(context.getResources().getString(R.string.disable));
        if (appInfo.isMobileDataEnabled()) holder.tvMobileDataState.setText(context.getResources().getString(R.string.enable));
        else holder.tvMobileDataState.setText(context.getResources().getString(R.string.disable));


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params without attaching, because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_apps, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return appInfos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivIcon)
        AppCompatImageView ivIcon;

        @BindView(R.id.tvAppName)
        AppCompatTextView tvAppName;

        @BindView(R.id.tvWifi)
        AppCompatTextView tvWifi;
        @BindView(R.id.tvWifiState)
        AppCompatTextView tvWifiState;
        @BindView(R.id.tvMobileData)
        AppCompatTextView tvMobileData;
        @BindView(R.id.tvMobileDataState)
        AppCompatTextView tvMobileDataState;
        @BindView(R.id.cvMain)
        RelativeLayout cvMain;
        @BindView(R.id.cvs)
        RelativeLayout cvs;

        public MyViewHolder(View view) {
            super(view);
            // The @BindView fields are filled here, once per holder, before any bind reads them.
            ButterKnife.bind(this, view);
        }
    }
}
