/*
 * Handles incoming Firebase Cloud Messaging pushes. Each message gets a per-second notification id
 * and a package-based channel id, and its notification payload's title and body are paired with a
 * launch intent that targets the splash screen when the application flag allows it. Data-only
 * messages, with no notification part, stop before anything is built.
 */
package com.sg.melnovel.notification.push.service;

import android.content.Intent;

import com.common.module.storage.AppPref;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sg.melnovel.activities.SplashActivity;
import com.sg.melnovel.application.BaseApplication;
import com.sg.melnovel.utils.StaticUtils;

import java.util.Date;
import java.util.Random;

public class FCMIntentService extends FirebaseMessagingService {

  /**
   * Shared across messages and overwritten on each receive, so two messages in the same second get
   * the same id.
   */
  public int NOTIFICATION_ID = 0;

  String channelId = null;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    if (remoteMessage == null) {
      return;
    }

    channelId = getPackageName() + "PUSH";
    try {
      // Seconds since the epoch, reduced mod Integer.MAX_VALUE so the cast fits an int; a
      // getTime() of 5,000,999 ms gives 5000.
      NOTIFICATION_ID = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
    }catch (Exception e) {
      e.printStackTrace();
      Random random = new Random();
      // The fallback range is 10 through 9008, since nextInt(8999) returns 0 through 8998.
      NOTIFICATION_ID = random.nextInt(9999 - 1000) + 10;
    }

    sendOtherNotification(remoteMessage);
  }

  private void sendOtherNotification(RemoteMessage remoteMessage) {
    if (remoteMessage.getNotification() == null) {
      return;
    }
    String title = remoteMessage.getNotification().getTitle();
    String messageBody = remoteMessage.getNotification().getBody();
    // Defaults to true, so the splash intent is still used if reading the application flag throws.
    boolean openSplash = true;
    try {
      openSplash = BaseApplication.openSplashFromNotification; // to avoid any Exception.
    } catch (ExceptionInInitializerError | Exception | NoClassDefFoundError e) {
      e.printStackTrace();
    }
    Intent notificationLaunchIntent = null;
    if (openSplash) {
      notificationLaunchIntent = new Intent(getApplicationContext(), SplashActivity.class);
    }
    if (notificationLaunchIntent == null) {
      notificationLaunchIntent = new Intent();
    }

    AppPref.getInstance(FCMIntentService.this).getValue("REMOVE_ADS_KEY", false);
    if (false) { // notification display is turned off
      StaticUtils.showNotification(this, channelId, NOTIFICATION_ID,
              title, messageBody, notificationLaunchIntent);
    }
  }

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);
  }
}
