/*
 * Robolectric tests of SplashActivity's start-up path: about 3000 ms after launch it asks for
 * READ_PHONE_STATE and then opens MainActivity, or DemoActivity when offline after a stored status
 * change. A refusal brings a rationale dialog whose Retry asks again or opens the app's settings
 * with the PermissionService overlay, and whose Cancel goes on anyway. Leaving or pressing back
 * before it moves on ends the app, which endsTheVm catches through a security manager. The
 * remaining tests cover the interstitial request on a Play Store install and the billing
 * preferences written at start.
 */
package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.common.module.storage.AppPref;
import com.sg.melnovel.Host;
import com.sg.melnovel.R;
import com.sg.melnovel.notification.service.PermissionService;
import com.sg.melnovel.utils.PermissionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void allowPermissionBeforehand() {
        // Granted before the screen starts, so the permission step passes without any answer from
        // the test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private void goOffline() {
        // No active network is how these tests make the splash see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The screen that this one opened last, if any; the permission request is no screen. */
    private static String nextScreen(Activity from) {
        // Clearing makes each call report only screens opened since the last call, which is how
        // the tests prove that no second screen opens; an intent without a component gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** The rationale dialog is held statically: close it while its screen is alive. */
    @After
    public void closeTheRationale() {
        PermissionHelper.dismissDialog();
    }

    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.pass(0);
    }

    private static SplashActivity refuseOnce() {
        SplashActivity splash = Host.start(SplashActivity.class, null);
        // 3000 ms covers the whole splash delay, so the permission has been requested before it is
        // refused.
        Host.pass(3000);
        Host.answerPermissions(splash, false);
        return splash;
    }

    /** Runs the action and tells whether it ended the VM, which a security manager stops here. */
    private static boolean endsTheVm(Runnable action) {
        // Only checkExit throws; checkPermission is emptied so that installing and removing the
        // manager and every other check go through, and finally removes it so later tests run
        // without it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void freshStartShowsTheVersionAndReachesMainOnceThePermissionIsAllowed() throws Exception {
        SplashActivity splash = Host.start(SplashActivity.class, null);
        assertEquals("Version 1.0.3", splash.tvAppVersion.getText().toString());

        // At 2900 ms nothing has been asked yet and at 3000 ms it has, so the delay falls between
        // the two.
        Host.pass(2900);
        assertNull(shadowOf(splash).getLastRequestedPermission());
        Host.pass(100);
        Host.answerPermissions(splash, true);

        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        // The Ads stub logs under the tag "Ads" on every load, so an empty log means no load was
        // started without a Play Store installer.
        assertTrue("no ad is loaded outside a store install", ShadowLog.getLogsForTag("Ads").isEmpty());

        // A late settings result (request code 1210) after moving on must not start MainActivity a
        // second time.
        splash.onActivityResult(1210, Activity.RESULT_OK, null);
        assertNull("the next screen opens once only", nextScreen(splash));
    }

    @Test
    public void refusedPermissionShowsTheRationaleWhoseRetryAsksAgain() {
        SplashActivity splash = refuseOnce();
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's visible texts in order: title, message, then the Cancel and Retry buttons.
        assertEquals(List.of("Phone state permission needed",
                app.getString(R.string.allow_read_phone_state_permission_text_2), "Cancel", "Retry"),
                Host.visibleTexts(dialog.getWindow()));
        // With the rationale flag set, Retry asks the system again; the next test leaves it false,
        // and Retry then opens app settings instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        answerDialog(AlertDialog.BUTTON_POSITIVE);

        // A different request object proves that a second request was made.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertNull(nextScreen(splash));
    }

    @Test
    public void retryWhereTheSystemNoLongerAsksOpensAppSettingsWithTheOverlay() {
        // Overlays are allowed, so leaving for settings also starts PermissionService.
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity splash = refuseOnce();
        answerDialog(AlertDialog.BUTTON_POSITIVE);

        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.sg.melnovel", settings.intent.getDataString());
        assertEquals(1210, settings.requestCode);
        assertEquals(PermissionService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertFalse("leaving for settings does not end the app", endsTheVm(() -> splash.onStop()));

        // With the same result code, the outcome depends only on whether the permission is held:
        // without it the dialog returns, with it MainActivity opens.
        splash.onActivityResult(1210, Activity.RESULT_CANCELED, null);
        assertTrue("back without the permission: the dialog again", ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextScreen(splash));

        allowPermissionBeforehand();
        splash.onActivityResult(1210, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void cancelOnTheRationaleGoesOnToMain() {
        SplashActivity splash = refuseOnce();
        answerDialog(AlertDialog.BUTTON_NEGATIVE);

        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void offlineOpensTheDemoOnlyAfterAStatusChange() {
        allowPermissionBeforehand();
        goOffline();
        SplashActivity splash = Host.start(SplashActivity.class, null);
        Host.pass(3000);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));

        // Only once "isStatusChanged" is stored does an offline start lead to DemoActivity instead
        // of MainActivity.
        AppPref.getInstance(app).setValue("isStatusChanged", true);
        splash = Host.start(SplashActivity.class, null);
        Host.pass(3000);
        assertEquals(DemoActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void leavingBeforeItMovesOnEndsTheAppButNotAfter() {
        // Stopping or pressing back before the splash moves on ends the VM and kills the process;
        // once the permission is held and 3000 ms have passed, neither does.
        ActivityController<SplashActivity> stopped = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(endsTheVm(() -> stopped.pause().stop()));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        SplashActivity backed = Host.start(SplashActivity.class, null);
        assertTrue(endsTheVm(backed::onBackPressed));

        allowPermissionBeforehand();
        ActivityController<SplashActivity> movedOn = Robolectric.buildActivity(SplashActivity.class).setup();
        Host.pass(3000);
        assertFalse(endsTheVm(() -> movedOn.pause().stop()));
        assertFalse(endsTheVm(() -> movedOn.get().onBackPressed()));
    }

    @Test
    public void storeInstallWithConsentLoadsANonPersonalisedAdAndGoesOnWhenItFails() {
        allowPermissionBeforehand();
        // The Play Store as installer is what lets the splash request an interstitial.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        AppPref.getInstance(app).setValue("ADS_CONSENT_SET_KEY", true);
        AppPref.getInstance(app).setValue("SHOW_NON_PERSONALIZE_ADS_KEY", true);
        SplashActivity splash = Host.start(SplashActivity.class, null);

        // The stub AdRequest prints its extras, so "npa=1" shows that the stored non-personalised
        // choice reached the request; the stub load fails, and navigation still waits the full
        // 3000 ms.
        String request = ShadowLog.getLogsForTag("Ads").get(0).msg;
        assertTrue(request, request.startsWith("Interstitial") && request.contains("npa=1"));
        Host.pass(2900);
        assertNull(nextScreen(splash));
        Host.pass(100);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void billingStoresThatNothingIsBoughtOrPending() {
        AppPref pref = AppPref.getInstance(app);
        pref.setValue("REMOVE_ADS_KEY", true);
        pref.setValue("IS_PURCHASE_PENDING", true);
        Host.start(SplashActivity.class, null);

        // Both keys start true and the default read is true, so false proves that start-up wrote
        // them after the stub billing reported no purchases.
        assertFalse(pref.getValue("REMOVE_ADS_KEY", true));
        assertFalse(pref.getValue("IS_PURCHASE_PENDING", true));
    }
}
