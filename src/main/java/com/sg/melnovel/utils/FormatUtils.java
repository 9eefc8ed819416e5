package com.sg.melnovel.utils;

public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * A name for display: trimmed, and empty for null.
     */
    public static String format(String name) {
        // For example, "  Work " gives "Work". The result is never null.
        return name == null ? "" : name.trim();
    }
}
