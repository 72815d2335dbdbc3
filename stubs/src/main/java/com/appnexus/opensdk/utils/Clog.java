// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Logging, to logcat only; a holds the context the SDK's strings are read with.
package com.appnexus.opensdk.utils;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class Clog {
    public static WeakReference<Context> a = new WeakReference<>(null);

    private Clog() {
    }

    /** The string resource, or "" before the SDK has a context. */
    public static String getString(int resId, Object... args) {
        Context context = a.get();
        return context == null ? "" : context.getString(resId, args);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
