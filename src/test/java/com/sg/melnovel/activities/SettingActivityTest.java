/*
 * Robolectric tests for the settings screen. Each row is tapped and the next started intent is
 * read. The tests cover the store page opened by rate and update, the share chooser, the privacy
 * policy link, the consent dialog's stored choice, the remove-ads purchase that does not complete,
 * and the licences screen with its up arrow.
 */
package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.common.module.storage.AppPref;
import com.sg.melnovel.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The market link built from the package name, which rate, update and share all use.
     */
    private static final String STORE_PAGE = "market://details?id=com.sg.melnovel";

    private final AppPref pref = AppPref.getInstance(RuntimeEnvironment.getApplication());

    /**
     * Each call takes the intent off Robolectric's started-activity queue, so consecutive taps are
     * checked one intent at a time.
     */
    private static Intent tap(SettingActivity settings, View row) {
        Host.click(row);
        return shadowOf(settings).getNextStartedActivity();
    }

    private static void choose(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.pass(0);
    }

    @Test
    public void rowsOpenTheStorePageShareThePrivacyPolicyAndBack() {
        SettingActivity settings = Host.start(SettingActivity.class, null);

        for (View row : new View[]{settings.llRateApp, settings.llCheckUpdate}) {
            Intent page = tap(settings, row);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(STORE_PAGE, page.getDataString());
        }
        Intent chooser = tap(settings, settings.llShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT, and the text of that
        // intent ends with the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
        assertEquals("https://example.com/privacy-policy", tap(settings, settings.llPrivacy).getDataString());

        Host.click(settings.icBack);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void consentStoresTheChoice() {
        SettingActivity settings = Host.start(SettingActivity.class, null);

        Host.click(settings.llConsent);
        // The negative button chooses non-personalised ads, so both the consent-set flag and the
        // non-personalised flag are stored as true.
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(pref.getValue("ADS_CONSENT_SET_KEY", false));
        assertTrue(pref.getValue("SHOW_NON_PERSONALIZE_ADS_KEY", false));

        Host.click(settings.llConsent);
        choose(AlertDialog.BUTTON_POSITIVE);
        // The positive button then turns the non-personalised flag off. The default of true makes
        // this assertion fail if the key were missing.
        assertFalse(pref.getValue("SHOW_NON_PERSONALIZE_ADS_KEY", true));
    }

    @Test
    public void removeAdsIsNotBoughtAndTheUserIsTold() {
        SettingActivity settings = Host.start(SettingActivity.class, null);

        // No purchase completes here, so the screen shows a toast, and the flag that
        // ActivityTransitionUtils.loadAds reads stays false.
        Host.click(settings.llInApp);

        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(pref.getValue("REMOVE_ADS_KEY", false));
    }

    @Test
    public void licencesShowTheFirstLicencePageWithAnUpArrowBack() throws Exception {
        SettingActivity settings = Host.start(SettingActivity.class, null);
        Host.click(settings.llLicenses);
        LicenseDetailActivity licences = (LicenseDetailActivity) Host.follow(settings);

        assertEquals("License credits", licences.tvToolbarTitle.getText().toString());
        // The licence page is a bundled HTML asset loaded into the WebView.
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(licences.wvAll).getLastLoadedUrl());
        // The toolbar's home item acts as back and finishes the screen.
        shadowOf(licences).clickMenuItem(android.R.id.home);
        assertTrue(licences.isFinishing());
    }
}
