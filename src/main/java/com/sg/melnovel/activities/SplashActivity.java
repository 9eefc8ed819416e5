/*
 * Runs the launch screen: it shows the version, may load one interstitial ad, waits for the ad or
 * a timeout, checks the base class's required permissions, then opens MainActivity or DemoActivity
 * at most once. checkPermissionsAndProceed is reached from three places: the countdown finishing,
 * the ad loading, or a 3 s delay after the ad fails. The navigated flag in openNextScreen keeps
 * any later arrival from navigating again. exitAllowed is shared with onStop and onBackPressed:
 * while it is false, leaving this screen ends the whole process, so every deliberate exit sets it
 * before the screen stops.
 */
package com.sg.melnovel.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.common.module.storage.AppPref;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sg.melnovel.R;
import com.sg.melnovel.utils.DebugLog;
import com.sg.melnovel.utils.PermissionHelper;
import com.sg.melnovel.utils.StaticUtils;
import app.common.data.ads.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseBillingActivity implements AdConfig {

    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivSplash)
    AppCompatImageView ivSplash;
    @BindView(R.id.tvSplashName)
    TextView tvSplashName;

    /**
     * Becomes true on the first openNextScreen call and is never reset.
     */
    boolean navigated = false;
    /**
     * Read by onStop and onBackPressed; false means the process is ended when this screen stops or
     * back is pressed.
     */
    boolean exitAllowed = false;
    /**
     * Stays null unless loading succeeds; openNextScreen shows it only when it is set.
     */
    InterstitialAd interstitialAd;
    CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, set by configureAdTimeout before the timer is built.
     */
    int adTimeoutMillis;

    private void exitApp() {
        // The task is moved to the back and the activity finished before the process itself is
        // ended.
        moveTaskToBack(true);
        finish();

        // Kill app completely
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void init() {
        // Everything is skipped when tvAppVersion was not bound.
        if (tvAppVersion != null) {
            showAppVersion();

            // The ad request starts before the countdown, so either one may reach
            // checkPermissionsAndProceed first.
            loadInterstitialAd();

            configureAdTimeout();

            // With a 3000 ms timeout, the timer fires once after about 3 s. onTick does nothing
            // because only the end matters.
            countDownTimer = new CountDownTimer(adTimeoutMillis, 1000) {
                @Override
                public void onTick(long millis) {}

                @Override
                public void onFinish() {
                    checkPermissionsAndProceed();
                }
            }.start();

        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes a repeated call harmless.
            countDownTimer = null;
        }
    }

    private void checkPermissionsAndProceed() {
        // An empty permission list goes straight to the next screen.
        if (requiredPermissions.length > 0) {
            if (PermissionHelper.hasAllPermissions(SplashActivity.this, requiredPermissions)) {
                openNextScreen();
            } else {
                // Any rationale dialog still showing is closed before the system request; the
                // answer arrives in onRequestPermissionsResult.
                PermissionHelper.dismissDialog();
                requestRequiredPermissions();
            }
        }  else {
            openNextScreen();
        }
    }

    private void loadInterstitialAd() {
        // Ads load only for Play Store installs with consent recorded. Unset keys default to false
        // here, so nothing is requested and the countdown alone drives navigation.
        if (AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
                Bundle extras = new Bundle();
                // The AdMob extra "npa" = "1" asks for non-personalized ads; it is attached only
                // when that preference is set.
                extras.putString("npa", "1");
                AdRequest adRequest;
                if (AppPref.getInstance(this).getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false)) {
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    DebugLog.Logger.log("Non personalize", "Non personalize");
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                String adUnitId = "ca-app-pub-0000000000000000/0000000000";
                InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                    private void proceed() {
                        cancelCountDown();
                        checkPermissionsAndProceed();
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until an ad is loaded.
                        interstitialAd = ad;
                        // Cancelling first stops the countdown from also calling
                        // checkPermissionsAndProceed.
                        cancelCountDown();
                        checkPermissionsAndProceed();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAd = null;
                        // On failure the countdown is stopped and navigation waits a fixed 3000 ms
                        // instead, so the splash stays up about 3 s after the failure.
                        cancelCountDown();
                        new Handler().postDelayed(() -> proceed(), 3000);
                    }
                });
            }
        }
    }

    private void onPermissionRetry(int source, View v) {
        // When shouldShowRationale is false, the user is sent to app settings with the same
        // request code, and the result comes back in onActivityResult. exitAllowed is set so
        // onStop does not end the process while settings is in front.
        if (!PermissionHelper.shouldShowRationale(this, requiredPermissions)) {
            StaticUtils.openAppSettings(SplashActivity.this, source);
            exitAllowed = true;
        } else {
            PermissionHelper.requestPermissions(this, requiredPermissions, source);
        }
    }

    private void onPermissionCancel(View v) {
        // Cancelling the rationale goes on to the next screen without the permissions.
        continueAfterPermission();
    }

    private void openNextScreen() {
        if (!navigated) {
            navigated = true; // Prevent double firing

            // MainActivity opens when online, or when "isStatusChanged" is false or unset; only an
            // offline launch with it set goes to DemoActivity.
            if (StaticUtils.isNetworkConnected(SplashActivity.this) || !AppPref.getInstance(SplashActivity.this).getValue("isStatusChanged", false)) {
                launchActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                Intent i = new Intent(SplashActivity.this, DemoActivity.class);
                startActivity(i);
                finish();
            }

            // Shown after the next screen has been started, so the ad appears over it.
            if (AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", false)) {
                if (interstitialAd != null) {
                    interstitialAd.show(SplashActivity.this);
                }
            }
            // This must be true before the activity stops, or onStop would end the process during
            // the move to the next screen.
            exitAllowed = true;
            finish();
        }
    }

    private void configureAdTimeout() {
        // The short timeout is always chosen here
        if (AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", true) || true) {
            adTimeoutMillis = 3000;
        } else {
            adTimeoutMillis = 15000;
        }
        // No network, or an install not from the Play Store, also yields 3000 ms.
        if (!StaticUtils.isNetworkConnected(SplashActivity.this)) {
            adTimeoutMillis = 3000;
        }
        if (!AppPref.getInstance(SplashActivity.this).getValue("IS_FROM_PLAY_STORE", true)) {
            adTimeoutMillis = 3000;
        }
    }

    private void continueAfterPermission() {
        openNextScreen();
    }

    private void showAppVersion() {

        // Appends the literal "1.0.3" to the version label resource.
        String version = getString(R.string.version).concat("1.0.3");
        tvAppVersion.setText(version);
    }

    /**
     * The retry callback receives the request code, so a new request or a trip to settings is
     * matched back in onRequestPermissionsResult or onActivityResult.
     */
    private void showPermissionRationale(int source, String title, String message) {
        PermissionHelper.dismissDialog();
        PermissionHelper.showPermissionDialog(this, title, message,
                v -> onPermissionRetry(source, v),
                this::onPermissionCancel);
    }

    /**
     * An AdConfig callback, since getAdConfig returns this activity; it starts init, which
     * onCreate may already have started.
     */
    @Override
    public void onSplashReady() {
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Back from app settings: the permissions are checked again, since the user may have
        // granted them there.
        if (requestCode == 1210) {
            if (PermissionHelper.hasAllPermissions(SplashActivity.this, requiredPermissions)) {
                continueAfterPermission();
            } else {
                showPermissionRationale(requestCode,
                        getString(R.string.contact_permission_msg),
                        getString(R.string.allow_read_phone_state_permission_text_2));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back before navigation ends the process rather than only closing the screen.
        if (!exitAllowed) {
            exitApp();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(tbMain);
        // Billing setup always runs
        if (AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", true) || true || AppPref.getInstance(SplashActivity.this).getValue("IS_PURCHASE_PENDING", true)) {
            setUpBilling();
        }
        // Stored before init, because loadInterstitialAd, configureAdTimeout and openNextScreen
        // all read it.
        AppPref.getInstance(SplashActivity.this).setValue("IS_FROM_PLAY_STORE", StaticUtils.isFromPlayStore(SplashActivity.this));


        if (StaticUtils.isNetworkConnected(SplashActivity.this)) {
            // When online, init runs here only when consent or remove-ads is set, each defaulting
            // to true when unset; otherwise init is left to onSplashReady.
            if (AppPref.getInstance(SplashActivity.this).getValue("ADS_CONSENT_SET_KEY", true) || AppPref.getInstance(SplashActivity.this).getValue("REMOVE_ADS_KEY", true)) {
                init();
            }
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1210) {
            List<String> allowedPermission = new ArrayList<>();
            // Example: two permissions with one denied give one allowed entry against two results,
            // so the rationale is shown.
            for (int i = 0; i < grantResults.length; i++) {
                // Find all allowed permissions
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allowedPermission.add(permissions[i]);
                }
            }

            // Only proceed when all permissions are allowed; an interrupted request, whose
            // results are empty, shows the rationale so the user can retry or go on
            if (grantResults.length > 0 && allowedPermission.size() == grantResults.length) {
                continueAfterPermission();
            } else {
                showPermissionRationale(requestCode,
                        getString(R.string.contact_permission_msg),
                        getString(R.string.allow_read_phone_state_permission_text_2));
            }
        }
    }

    @Override
    protected void onStop() {
        // Any stop before a deliberate exit, such as the user switching to another app, ends the
        // process.
        if (!exitAllowed) {
            exitApp();
        }

        super.onStop();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected AdConfig getAdConfig() {
        // The activity acts as its own AdConfig.
        return this;
    }
}
