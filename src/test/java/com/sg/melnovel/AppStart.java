package com.sg.melnovel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.sg.melnovel.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here, as the launcher does on a fresh install: the user
 * allows the permission when asked, and each screen that opens is printed with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = Intent.makeMainActivity(
                new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity screen = Host.start(SplashActivity.class, launcher);
        print(screen);
        // This lets the splash's timed steps run, so a permission request exists before it is
        // answered.
        Host.pass(3000);
        Host.answerPermissions(screen, true);
        // Screens are followed in turn until one starts no other screen.
        while ((screen = Host.follow(screen)) != null) {
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + Host.visibleTexts(screen.getWindow()));
    }
}
