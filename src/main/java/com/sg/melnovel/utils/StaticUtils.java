/*
 * Static helpers for the app's activities: network and installer checks, opening the app's
 * settings page, marking list rows by background colour, and posting a notification whose tap
 * opens the splash screen through getNotificationIntent. The only shared value is the installer
 * package constant.
 */
package com.sg.melnovel.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.data.db.models.FavItem;

import com.sg.melnovel.R;
import com.sg.melnovel.activities.SplashActivity;
import com.sg.melnovel.notification.service.PermissionService;

public final class StaticUtils {
    private static final String PLAY_STORE_INSTALLER = "com.android.vending";

    private StaticUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isFromPlayStore(Context context) {
        // equals is called on the constant, so a null installer name gives false instead of
        // throwing.
        return PLAY_STORE_INSTALLER.equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /**
     * Opens the app's page in system settings for a result, with the overlay that shows the user
     * what to do where the app may draw over other apps.
     */
    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
        // Below API 23 no runtime overlay grant exists, so the service always starts there. From
        // API 23 it starts only when the overlay permission is already held, and the settings page
        // opens either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            activity.startService(new Intent(activity, PermissionService.class));
        }
    }

    public static void setSelectionBackground(Context context, View view, boolean selected) {
        view.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.selected : R.color.white));
    }

    public static void applyStyle(Context context, View view, int style) {
        // Only FavItem.STYLE_SELECTED gives the selected colour, and every other style value falls
        // back to white.
        setSelectionBackground(context, view, style == FavItem.STYLE_SELECTED);
    }

    public static void showNotification(Context context, String channelId, int id, String title, String body,
                                        Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on, and creating a channel again with the same id does not
        // add a second one, so this runs before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id doubles as the request code, so each id keeps its own PendingIntent
        // while FLAG_UPDATE_CURRENT refreshes the extras of one with the same id. FLAG_IMMUTABLE
        // stops the receiver from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }

    public static Intent getNotificationIntent(Context context) {
        // NEW_TASK allows the start from a context that is not an activity, and CLEAR_TOP removes
        // screens above an existing splash screen in the task.
        return new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
