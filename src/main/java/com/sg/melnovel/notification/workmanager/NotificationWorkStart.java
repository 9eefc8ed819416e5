/*
 * One-off worker that registers NotificationWorkManager as a unique periodic job, run every 12
 * hours while a network connection is available, and then reports success.
 */
package com.sg.melnovel.notification.workmanager;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class NotificationWorkStart extends Worker {

  private PeriodicWorkRequest mPeriodicWorkRequest;

  public NotificationWorkStart(Context context,
      WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override public Result doWork() {
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();
    mPeriodicWorkRequest =
        new PeriodicWorkRequest.Builder(NotificationWorkManager.class, 12L,
            TimeUnit.HOURS).addTag(NotificationWorkManager.class.getName())
            .setConstraints(
                constraints)
            .build();
    // With KEEP, enqueuing under the same unique name while that work exists leaves the existing
    // schedule in place, so running this worker again does not restart the 12-hour period.
    WorkManager.getInstance(getApplicationContext())
        .enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(), ExistingPeriodicWorkPolicy.KEEP,
            mPeriodicWorkRequest);
    return Result.success();
  }
}
