/*
 * Starts PermissionService and checks that it adds an application-overlay window whose VideoView
 * plays the raw "installed_successfully" video, that a second start leaves only one overlay, and
 * that after 5000 ms the overlay is removed and the service stops itself. The test passes only if
 * onBind, the last call, throws UnsupportedOperationException; a failed assertion before it raises
 * AssertionError, so the test fails then.
 */
package com.sg.melnovel.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.sg.melnovel.Host;
import com.sg.melnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PermissionServiceTest {

    @Test(expected = UnsupportedOperationException.class)
    public void theOverlayPlaysTheVideoForFiveSecondsAndCannotBeBound() {
        ServiceController<PermissionService> controller = Robolectric.buildService(PermissionService.class).create();
        PermissionService service = controller.startCommand(0, 1).get();
        // The shadow of the window manager lists the views the service added, in the order they
        // were added.
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));

        View overlay = windowManager.getViews().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
        assertEquals("android.resource://com.sg.melnovel/" + R.raw.installed_successfully,
                shadowOf((VideoView) overlay.findViewById(R.id.videoView)).getVideoURIString());

        controller.startCommand(0, 2);
        // The second start must remove the first overlay before adding a new one; otherwise there
        // would be 2 views.
        assertEquals("a second start replaces the overlay", 1, windowManager.getViews().size());

        Host.pass(5000);
        assertTrue(windowManager.getViews().isEmpty());
        // The service stops itself once the overlay is gone.
        assertTrue(shadowOf(service).isStoppedBySelf());

        service.onBind(new Intent());
    }
}
