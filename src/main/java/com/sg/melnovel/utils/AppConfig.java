/*
 * String constants and a private constructor, so callers only read these keys when they write or
 * parse a favourite's app record. Writers and readers must use the same strings, because a changed
 * value no longer matches fields written under the old one.
 */
package com.sg.melnovel.utils;

/**
 * Keys of the JSON record that stores one app of a favourite.
 */
public final class AppConfig {
    public static final String AD_BLOCK = "ad_block";
    public static final String DOZE_BLOCK = "doze_block";
    public static final String OREO_BLOCK = "oreo_block";
    /**
     * The network keys come in families (wifi, roaming, screen, mobile data), and most families
     * have background, foreground and notification variants next to their restriction and limit
     * fields.
     */
    public static final String WIFI_RESTRICTED = "wifi_restricted";
    public static final String WIFI_MOBILE_DATA_USED = "wifi_mobile_data_used";
    public static final String WIFI_MOBILE_DATA_LIMIT = "wifi_mobile_data_limit";
    public static final String WIFI_RESTRICTION_OFFSCREEN = "wifi_restriction_offscreen";
    public static final String ROAMING_RESTRICTED = "roaming_restricted";
    public static final String APP_UID = "app_uid";
    public static final String WIFI_BACKGROUND = "wifi_background";
    public static final String WIFI_FOREGROUND = "wifi_foreground";
    public static final String WIFI_NOTIFICATION = "wifi_notification";
    public static final String APP_NAME = "app_name";
    public static final String IS_WIFI_BLOCKED_DEVICE = "is_wifi_blocked_device";
    public static final String DEVICE_MAC = "device_mac";
    public static final String SCREEN_ON = "screen_on";
    public static final String SCREEN_BACKGROUND = "screen_background";
    public static final String SCREEN_FOREGROUND = "screen_foreground";
    public static final String SCREEN_NOTIFICATION = "screen_notification";
    public static final String MOBILE_DATA_RESTRICTED = "mobile_data_restricted";
    public static final String MOBILE_BACKGROUND = "mobile_background";
    public static final String MOBILE_FOREGROUND = "mobile_foreground";
    public static final String MOBILE_NOTIFICATION = "mobile_notification";
    public static final String MOBILE_DATA_LIMIT = "mobile_data_limit";
    public static final String PKG_NAME = "pkg_name";
    public static final String IS_SELECTED_FLAG = "is_selected_flag";
    public static final String IS_DELETE_OPTION = "is_delete_option";

    private AppConfig() {
    }
}
