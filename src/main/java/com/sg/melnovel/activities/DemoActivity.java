/*
 * Shows a promotional screen built from cached ad data. init parses the cached JSON into an
 * AdDataResponse and fills the logo, description, title and button text from its ChangeStatus. The
 * navigate button opens that ChangeStatus's Play Store URL in an outside app. The skip button
 * moves on to MainActivity, and back finishes this activity along with those below it of the same
 * affinity.
 */
package com.sg.melnovel.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.google.gson.Gson;
import com.sg.melnovel.R;
import com.sg.melnovel.utils.AdCache;
import app.common.data.ads.AdConfig;

public class DemoActivity extends BaseBillingActivity {

    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;
    @BindView(R.id.tvNavigate)
    AppCompatTextView tvNavigate;

    /**
     * Set once in init and read again on each navigate click, so clicks depend on init having run
     * from onCreate.
     */
    AdDataResponse adData;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    protected AdConfig getAdConfig() {
        return null;
    }

    /**
     * The tvNavigate click is also bound to onViewClicked(View); the binding calls this
     * no-argument version first, then that one.
     */
    @OnClick(R.id.tvNavigate)
    public void onViewClicked() {
    }

    /**
     * A null or empty URL does nothing. Any exception from starting the view intent, such as when
     * no app handles the URI, is swallowed, so the click just has no effect.
     */
    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @OnClick({R.id.tvNavigate, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNavigate:
                openUrl(adData.getChangeStatus().getPlayStoreUrl());
                break;
            case R.id.tvSkip:
                openMain();
                break;
            default:
                break;
        }
    }

    /**
     * Passes comeFromDemo=true as an extra, then finishes this screen so that back from the main
     * screen does not land here again.
     */
    private void openMain() {
        Intent intent = new Intent(DemoActivity.this, MainActivity.class);
        intent.putExtra("comeFromDemo", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and those below it with the same affinity, so back
        // leaves rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Gson gson = new Gson();
        // Both the parsed AdDataResponse and its ChangeStatus are dereferenced with no null check,
        // so the cached JSON must parse into an object that has a ChangeStatus.
        adData = gson.fromJson(AdCache.getAdDataJson(this), AdDataResponse.class);
        ChangeStatus changeStatus = adData.getChangeStatus();

        //set data
        try {
            // Exceptions thrown while setting up the Glide load are only logged, so the text
            // fields below are still filled.
            Glide.with(this).load(changeStatus.getAppLogo()).into(ivLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDescription.setText(changeStatus.getDescription());

        // Button text may hold a title and a label joined by "##". For example, "Demo##Install"
        // splits into 2 parts, putting "Demo" in tvName and "Install" on the button. Any other
        // count, such as "Install" (1 part) or "a##b##c" (3), puts the whole text on the button
        // and leaves tvName as laid out.
        String[] split = changeStatus.getButtonText().split("##");
        if (split.length == 2) {
            tvName.setText(split[0]);
            tvNavigate.setText(split[1]);
        } else {
            tvNavigate.setText(changeStatus.getButtonText());
        }

    }

}
