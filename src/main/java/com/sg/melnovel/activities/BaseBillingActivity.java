/*
 * Gives subclasses a bound layout, toolbar setup, a permission request, transitions and toasts,
 * plus two flows that write to AppPref. Billing connects lazily through connectBilling, which runs
 * the query or the purchase only after setup succeeds, and both the query answer and
 * onPurchasesUpdated lead into storePurchases. The consent dialog stores the user's choice and
 * then passes control to the subclass's AdConfig, if it returns one.
 */
package com.sg.melnovel.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.common.module.storage.AppPref;
import com.sg.melnovel.R;
import com.sg.melnovel.utils.ActivityTransitionUtils;
import com.sg.melnovel.utils.DialogUtils;
import com.sg.melnovel.utils.PermissionHelper;
import app.common.data.ads.AdConfig;

import java.util.List;

/**
 * Every screen's base: its layout and bindings, permissions, toolbar, and the billing and ads-consent
 * flows.
 */
public abstract class BaseBillingActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    private static final String REMOVE_ADS_PRODUCT = "remove_ads";

    /**
     * Subclasses may replace this array before calling requestRequiredPermissions.
     */
    protected String[] requiredPermissions = {Manifest.permission.READ_PHONE_STATE};

    private BillingClient billingClient;

    protected abstract Integer getLayoutId();

    protected abstract AdConfig getAdConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in it; subclass code after super.onCreate sees bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected void requestRequiredPermissions() {
        PermissionHelper.requestPermissions(this, requiredPermissions, 1210);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Hides the title, so the toolbar shows only what the layout puts in it.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected void launchActivity(Intent intent) {
        startActivity(intent);
        ActivityTransitionUtils.onScreenOpened(this);
    }

    protected void showToast(String message, boolean isShort) {
        Toast.makeText(this, message, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * Stores from the store's answer whether ad removal is bought or pending.
     */
    protected void setUpBilling() {
        connectBilling(() -> billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP,
                (result, purchases) -> storePurchases(purchases)));
    }

    protected void purchaseRemoveAds() {
        // The outcome of the purchase arrives in onPurchasesUpdated, because this activity is the
        // client's listener.
        connectBilling(() -> billingClient.launchBillingFlow(this, REMOVE_ADS_PRODUCT));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // An OK answer with a list stores it; any other answer, a cancel included, shows a toast
        // and leaves the stored flags unchanged.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            storePurchases(purchases);
        } else {
            showToast(getString(R.string.purchase_not_completed), true);
        }
    }

    private void connectBilling(Runnable onConnected) {
        // Built once per activity and reused; each call still starts a connection and supplies its
        // own action.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this).setListener(this).build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // The action runs only after an OK setup; other answers and a disconnect leave it
                // unrun.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void storePurchases(List<Purchase> purchases) {
        boolean bought = false;
        boolean pending = false;
        // The flags are OR-ed over every entry naming remove_ads: one PENDING entry gives bought
        // false and pending true, and an empty list writes false to both keys.
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(REMOVE_ADS_PRODUCT)) {
                bought |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                pending |= purchase.getPurchaseState() == Purchase.PurchaseState.PENDING;
            }
        }
        AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", bought);
        AppPref.getInstance(this).setValue("IS_PURCHASE_PENDING", pending);
    }

    /**
     * The ads-consent choice: personalised or not. A screen with an AdConfig goes on once it is made.
     */
    protected void showConsentDialog() {
        // The personalised button stores false and the non-personalised one stores true.
        DialogUtils.showDialog(this, getString(R.string.ads_consent), null,
                R.string.personalized_ads, v -> storeConsent(false),
                R.string.non_personalized_ads, v -> storeConsent(true));
    }

    private void storeConsent(boolean nonPersonalized) {
        AppPref.getInstance(this).setValue("ADS_CONSENT_SET_KEY", true);
        AppPref.getInstance(this).setValue("SHOW_NON_PERSONALIZE_ADS_KEY", nonPersonalized);
        // Both preference writes come first, so the continuation reads the new choice;
        // MainActivity and SettingActivity return null and only store it.
        if (getAdConfig() != null) {
            getAdConfig().onSplashReady();
        }
    }
}
