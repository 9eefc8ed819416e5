/*
 * Sends debug messages to the Android log, and a null message is logged as the text "null".
 */
package com.sg.melnovel.utils;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static final class Logger {

        private Logger() {
        }

        public static void log(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
