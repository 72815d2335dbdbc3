// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// SDK-wide switches, which change nothing here.
package com.appnexus.opensdk;

import com.appnexus.opensdk.utils.Clog;

public class SDKSettings {
    public static void enableBackgroundThreading(boolean enable) {
    }

    public static void enableTestMode(boolean enable) {
    }

    /** A setting step the app's code calls by its obfuscated name; logged only. */
    public static void a(String setting, String value) {
        Clog.d("OPENSDK", setting + ": " + value);
    }
}
