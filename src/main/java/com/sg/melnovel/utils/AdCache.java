package com.sg.melnovel.utils;

import android.content.Context;

import com.common.module.storage.AppPref;

/**
 * The ad data JSON, cached in AppPref under AD_DATA_KEY by the ad-config client outside this program.
 */
public final class AdCache {
    public static final String AD_DATA_KEY = "AD_DATA_KEY";

    private AdCache() {
    }

    public static String getAdDataJson(Context context) {
        // This is null until something has been cached, so callers must handle null before
        // parsing.
        return AppPref.getInstance(context).getValue(AD_DATA_KEY, null);
    }
}
