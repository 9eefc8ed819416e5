/*
 * Enqueues a NotificationWorkStart job when the process starts and hands out increasing
 * notification ids.
 */
package com.sg.melnovel.application;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.sg.melnovel.notification.workmanager.NotificationWorkStart;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the reminder schedule once per app start. WorkManager initialises on demand from here.
 */
public class BaseApplication extends Application implements Configuration.Provider {
    /**
     * Public and mutable; it starts true in each process.
     */
    public static boolean openSplashFromNotification = true;

    private final AtomicInteger notificationId = new AtomicInteger();

    @Override
    public void onCreate() {
        super.onCreate();
        // The request is not enqueued as unique work, so each process start adds another one.
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(NotificationWorkStart.class).build());
    }

    public int getNotificationId() {
        // Starts at 1, and the atomic increment gives concurrent callers distinct numbers; the
        // count restarts with the process.
        return notificationId.incrementAndGet();
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Returns WorkManager's default settings.
        return new Configuration.Builder().build();
    }
}
