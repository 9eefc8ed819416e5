/*
 * Binds the settings rows and routes each click by view id to navigation, store links, sharing,
 * the consent dialog or the remove-ads purchase from BaseBillingActivity. Links go through
 * openUrl, which shows a toast when no app can open them.
 */
package com.sg.melnovel.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sg.melnovel.R;
import com.sg.melnovel.utils.ActivityTransitionUtils;
import app.common.data.ads.AdConfig;

public class SettingActivity extends BaseBillingActivity {
    private static final String STORE_PAGE = "market://details?id=";

    @BindView(R.id.icBack)
    AppCompatImageView icBack;
    @BindView(R.id.llRateApp)
    LinearLayout llRateApp;
    @BindView(R.id.llShareApp)
    LinearLayout llShareApp;
    @BindView(R.id.llLicenses)
    LinearLayout llLicenses;
    @BindView(R.id.llConsent)
    LinearLayout llConsent;
    @BindView(R.id.llInApp)
    LinearLayout llInApp;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.llCheckUpdate)
    LinearLayout llCheckUpdate;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected AdConfig getAdConfig() {
        // With no AdConfig, the choice made through llConsent is stored with no follow-up.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(tbMain);
        ActivityTransitionUtils.loadAds(rlAds, this);
    }

    @OnClick({R.id.icBack, R.id.llRateApp, R.id.llShareApp, R.id.llLicenses, R.id.llConsent, R.id.llInApp,
            R.id.llPrivacy, R.id.llCheckUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icBack:
                // onBackPressed is not overridden here, so the default behaviour closes this
                // screen.
                onBackPressed();
                break;
            case R.id.llRateApp:
            // Rate and check-update share one target, this app's store page.
            case R.id.llCheckUpdate:
                openUrl(STORE_PAGE + getPackageName());
                break;
            case R.id.llShareApp:
                // The shared text is the app name, a colon and the store link.
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": " + STORE_PAGE + getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.share_app)));
                break;
            case R.id.llLicenses:
                launchActivity(new Intent(this, LicenseDetailActivity.class));
                break;
            case R.id.llConsent:
                showConsentDialog();
                break;
            case R.id.llInApp:
                // The result comes back through onPurchasesUpdated in the base class.
                purchaseRemoveAds();
                break;
            case R.id.llPrivacy:
                openUrl(getString(R.string.privacy_policy_url));
                break;
            default:
                break;
        }
    }

    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(url, true);
        }
    }
}
