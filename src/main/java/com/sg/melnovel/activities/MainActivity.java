/*
 * Binds a toolbar, the favourite label and an ad container, then routes the two menu rows:
 * favourites opens as a request for a result and settings as a plain launch. The picked FavItem
 * comes back in onActivityResult, and only its formatted name is shown.
 */
package com.sg.melnovel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sg.melnovel.R;
import com.sg.melnovel.utils.ActivityTransitionUtils;
import com.sg.melnovel.utils.FormatUtils;
import app.common.data.ads.AdConfig;
import app.data.db.models.FavItem;

/**
 * The main screen: opens the favourites, whose picked entry it shows, and the settings.
 */
public class MainActivity extends BaseBillingActivity {
    private static final int PICK_FAVOURITE = 1;

    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.tvFavourite)
    TextView tvFavourite;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected AdConfig getAdConfig() {
        // With no AdConfig, a consent choice made on this screen is only stored.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super binds the views, so tbMain and rlAds are set before they are used.
        super.onCreate(savedInstanceState);
        setupToolbar(tbMain);
        ActivityTransitionUtils.loadAds(rlAds, this);
    }

    @OnClick({R.id.llFavourites, R.id.llSettings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFavourites:
                // Started for a result, so the pick returns under PICK_FAVOURITE; unlike
                // launchActivity, this path plays no transition.
                startActivityForResult(new Intent(this, FavoriteListActivity.class), PICK_FAVOURITE);
                break;
            case R.id.llSettings:
                launchActivity(new Intent(this, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or a missing extra leaves the label as it was.
        if (requestCode == PICK_FAVOURITE && resultCode == Activity.RESULT_OK && data != null) {
            FavItem item = data.getParcelableExtra("PASS_DATA");
            if (item != null) {
                tvFavourite.setText(FormatUtils.format(item.getName()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this screen; it opens ExitActivity on top
        // instead.
        launchActivity(new Intent(this, ExitActivity.class));
    }
}
