package com.zenvitec.lib;

import android.util.Log;

/**
 * The SDK's log: every message goes to logcat under the given tag.
 */
public final class BuzzLog {
    public static final Companion Companion = new Companion();

    public static void d(String tag, String message) {
        Companion.d(tag, message);
    }

    public static void e(String tag, String message) {
        Companion.e(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        Companion.e(tag, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Companion.e(tag, message, throwable);
    }

    public static final class Companion {
        public void d(String tag, String message) {
            Log.d(tag, message);
        }

        public void w(String tag, String message) {
            Log.w(tag, message);
        }

        public void e(String tag, String message) {
            Log.e(tag, message);
        }

        public void e(String tag, Throwable throwable) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }

        public void e(String tag, String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }
}
