/*
 * Thin wrappers over the runtime permission calls, plus one retry/cancel dialog held in a static
 * field so that dismissDialog can close the last permission dialog shown, from any caller.
 */
package com.sg.melnovel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sg.melnovel.R;

public final class PermissionHelper {
    private static AlertDialog dialog;

    private PermissionHelper() {
    }

    /**
     * Stops at the first permission that is not granted, and an empty array yields true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any one permission needs a rationale, and an empty array yields
     * false.
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void showPermissionDialog(Activity activity, String title, String message,
                                            View.OnClickListener retry, View.OnClickListener cancel) {
        dialog = DialogUtils.showDialog(activity, title, message, R.string.retry, retry, R.string.cancel, cancel);
    }

    /**
     * The field is cleared after dismissal, so a second call does nothing.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
