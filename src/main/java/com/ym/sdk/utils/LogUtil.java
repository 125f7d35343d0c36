package com.ym.sdk.utils;

import android.util.Log;

public final class LogUtil {
    /**
     * Debug builds skip the channel mutual-exclusion check; false in this build.
     */
    public static boolean isDebug = false;

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
