/*
 * Builds the app's non-cancellable dialogs with two buttons. The two public shortcuts fill in the
 * title, message and button labels, and showDialog shows the dialog and then replaces each
 * button's click handler so that it closes the dialog before it runs the caller's listener.
 */
package com.sg.melnovel.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sg.melnovel.R;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Two choices for a favourite: use it, or open it.
     */
    public static void showItemActionDialog(Activity activity, View.OnClickListener pick, View.OnClickListener open) {
        showDialog(activity, activity.getString(R.string.app_name), null,
                R.string.use_favourite, pick, R.string.open_favourite, open);
    }

    /**
     * The yes listener runs after the dialog is dismissed, and no only dismisses because its
     * listener is null.
     */
    public static void showDeleteDialog(Activity activity, View.OnClickListener yes) {
        showDialog(activity, null, activity.getString(R.string.delete_message), R.string.yes, yes, R.string.no, null);
    }

    /**
     * Shows a dialog whose two buttons dismiss it, then hand their view to the listener, if any.
     */
    public static AlertDialog showDialog(Activity activity, String title, String message,
                                  int positiveText, View.OnClickListener positive,
                                  int negativeText, View.OnClickListener negative) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .show();
        // Buttons exist only after show(), so the handlers are attached here and not through the
        // builder, whose null listeners only give the buttons their labels.
        setButton(dialog, AlertDialog.BUTTON_POSITIVE, positive);
        setButton(dialog, AlertDialog.BUTTON_NEGATIVE, negative);
        return dialog;
    }

    private static void setButton(AlertDialog dialog, int which, View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
