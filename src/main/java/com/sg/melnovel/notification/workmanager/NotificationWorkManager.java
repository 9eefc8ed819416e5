/*
 * Periodic worker that assembles a notification from the app name, a description string, a
 * package-based channel id and an intent from StaticUtils. It always returns success, so
 * WorkManager keeps its periodic schedule and does not retry it.
 */
package com.sg.melnovel.notification.workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.module.storage.AppPref;
import com.sg.melnovel.R;
import com.sg.melnovel.application.BaseApplication;
import com.sg.melnovel.utils.StaticUtils;

public class NotificationWorkManager extends Worker {

  Context context;

  String channelId = null;

  public NotificationWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {

    context = getApplicationContext();
    // The "ANDROID" suffix keeps this channel id distinct from the push service's "PUSH" one.
    channelId = context.getPackageName() + "ANDROID";
    Intent intent = StaticUtils.getNotificationIntent(context);
    String title = context.getResources().getString(R.string.app_name);
    String description = context.getResources().getString(R.string.notification_description);

    AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", true);
    if (false) { // notification display is turned off
      StaticUtils.showNotification(context, channelId, ((BaseApplication)getApplicationContext()).getNotificationId(), title, description, intent);
    }
    return ListenableWorker.Result.success();
  }
}
