/*
 * Checks that the manifest routes push message events to FCMIntentService, that a message with a
 * title and body sets the channel id and a notification id taken from the current time in seconds,
 * and that neither that message nor a data-only one leaves a posted notification.
 */
package com.sg.melnovel.notification.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessagesReachTheServiceButNothingIsPosted() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving the MESSAGING_EVENT intent within the app's package proves that the manifest
        // declares this service for it.
        assertEquals(FCMIntentService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        FCMIntentService service = Robolectric.buildService(FCMIntentService.class,
                event.putExtra("title", "Hello").putExtra("body", "World")).create().startCommand(0, 1).get();
        assertEquals("com.sg.melnovelPUSH", service.channelId);
        // The id is seconds since the epoch, so a 5-second tolerance covers the time between the
        // start and this check.
        assertEquals(System.currentTimeMillis() / 1000, service.NOTIFICATION_ID, 5);

        // Without "title" or "body" the message has no notification part.
        Robolectric.buildService(FCMIntentService.class, new Intent().putExtra("data", "only")).create().startCommand(0, 2);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }
}
