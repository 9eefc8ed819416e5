/*
 * Shows a full-screen translucent overlay window that plays a bundled video, then removes the
 * overlay and stops the service after five seconds. onCreate fetches the window manager. Each
 * start command inflates a fresh overlay, starts its video, schedules the teardown, and adds the
 * view with an overlay window type chosen by platform version. The window takes no focus and is
 * not touch modal, so touches outside it reach the windows beneath.
 */
package com.sg.melnovel.notification.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import com.sg.melnovel.R;

import java.util.Objects;

public class PermissionService extends Service {

  /**
   * Set once in onCreate and read on every start and in teardown.
   */
  private WindowManager windowManager;
  private View overlayView;

  @Override public IBinder onBind(Intent intent) {

    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override public void onCreate() {

    super.onCreate();
    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {

    attachOverlayForAnimation();
    int windowType;

    // Before Android O this uses TYPE_PHONE; from O on, windows drawn above other apps must use
    // TYPE_APPLICATION_OVERLAY.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      windowType = WindowManager.LayoutParams.TYPE_PHONE;
    } else {
      windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }

    WindowManager.LayoutParams params =
        new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
            WindowManager.LayoutParams.FILL_PARENT,
            windowType,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);

    if (windowManager != null) {
      // Each start inflates and adds a new view in place of the earlier one, which it removes;
      // only the latest one is held in overlayView.
      windowManager.addView(overlayView, params);
    }

    return super.onStartCommand(intent, flags, startId);
  }

  private void attachOverlayForAnimation() {
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Throws a NullPointerException here if the inflater service is unavailable, before any
    // overlay is removed or inflated.
    Objects.requireNonNull(inflater);
    if (overlayView != null && overlayView.isAttachedToWindow()) {
      windowManager.removeView(overlayView);
    }
    // Inflated with no parent because the window manager, not a view hierarchy, hosts this view.
    overlayView = inflater.inflate(R.layout.layour_for_animation, null);
    VideoView videoView = overlayView.findViewById(R.id.videoView);
    String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.installed_successfully;
    Uri uri = Uri.parse(uriPath);
    videoView.setVideoURI(uri);
    videoView.requestFocus();
    videoView.start();

    // Each start posts its own 5-second timer, and none are cancelled, so a timer acts on
    // whichever overlay is current when it fires.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        destroyService();
      }
    }, 5000); // 5 Second delay
  }

  private void destroyService() {
    // Removes the view and stops the service only while the overlay is attached; once it has been
    // nulled, later timers do nothing.
    if (overlayView != null && windowManager != null && overlayView.isAttachedToWindow()) {
      windowManager.removeView(overlayView);
      overlayView = null;
      this.stopSelf();
    }
  }
}
