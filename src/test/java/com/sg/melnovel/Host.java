package com.sg.melnovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part in tests: what the launcher, the user and the system do around the app's screens.
 */
public final class Host {

    private Host() {
    }

    /** Starts the screen as the system does and brings it to the front. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the views are laid out
        // and shown.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets this much time pass on the main thread. */
    public static void pass(long millis) {
        // Tasks posted or due within this time run. A value of zero runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Taps the view and lets the main thread run, as ButterKnife needs before it takes another tap
     * (its debounce is static, so a test that skips this would block the next test's taps).
     */
    public static void click(View view) {
        view.performClick();
        pass(0);
    }

    /** Opens the screen that this one started last, or returns null when it started none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component, such as a chooser or a view URL, cannot be started here and
        // end the chain.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // screen yields the next one or null.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Answers the screen's last permission request as a user who allows (or refuses) it. */
    public static void answerPermissions(Activity activity, boolean allow) {
        // This throws NullPointerException if the screen requested nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting in the application first makes later checkSelfPermission calls agree with
            // the results passed on.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The texts that the window shows. */
    public static List<String> visibleTexts(Window window) {
        List<String> texts = new ArrayList<>();
        collect(window.getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden view and everything under it are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
