package com.sg.melnovel.activities;

import static org.junit.Assert.assertEquals;

import com.sg.melnovel.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshStartReachesMainOnceThePermissionIsAllowed() throws Exception {
        SplashActivity splash = Host.start(SplashActivity.class, null);
        Host.pass(3000);
        Host.answerPermissions(splash, true);

        assertEquals(MainActivity.class, Host.follow(splash).getClass());
    }
}
