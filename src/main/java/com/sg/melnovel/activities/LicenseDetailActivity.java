package com.sg.melnovel.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sg.melnovel.R;
import app.common.data.ads.AdConfig;

import java.io.IOException;

public class LicenseDetailActivity extends BaseBillingActivity {

    @BindView(R.id.tbMain)
    Toolbar tbMain;

    @BindView(R.id.wvAll)
    WebView wvAll;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    String assetDir = "license";
    String separator = "/";

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected AdConfig getAdConfig() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setUpToolbar();
        // The cast requires the WebView's parent to supply margin-capable layout params.
        // setMargins takes pixels, so this gives 20 px on the left and right regardless of screen
        // density.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        params.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(params);

        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        loadUrl();
    }

    private void loadUrl() {
        // Passing true also removes cached files from disk, not only from memory.
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        try {
            // Only the first entry returned for the license folder is shown; an IOException from
            // listing the assets is only logged, leaving the page blank.
            String[] list = getAssets().list(assetDir);
            if (!TextUtils.isEmpty(list[0])) {
                wvAll.loadUrl("file:///android_asset" + separator + assetDir + separator + list[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setUpToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(tbMain);
        tvToolbarTitle.setText(getString(R.string.license_credits));

        // The action bar is null-checked before enabling the up arrow, whose click reaches
        // onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    // Handles back on toolbar.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow acts like the back key; the superclass method still runs
                // afterwards for every item.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
