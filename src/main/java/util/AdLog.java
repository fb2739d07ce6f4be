package util;

import android.util.Log;

import sdk.ImageLoader;

/**
 * The ad library's log, tag "AD". Info and debug lines are written only when the ad SDK is
 * configured with debug on (ImageLoader.configure); warnings always.
 */
public final class AdLog {
    private static final String TAG = "AD";

    private AdLog() {
    }

    public static void log(String msg) {
        if (ImageLoader.debug) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (ImageLoader.debug) Log.i(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (ImageLoader.debug) Log.d(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
