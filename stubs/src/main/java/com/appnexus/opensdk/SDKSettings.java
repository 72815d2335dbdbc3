// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// SDK-wide switches, which change nothing here.
package com.appnexus.opensdk;

public class SDKSettings {
    public static void enableBackgroundThreading(boolean enable) {
    }

    public static void enableTestMode(boolean enable) {
    }

    /** The id ads are requested for; kept for the requests' settings. */
    public static void setPublisherUserId(String publisherUserId) {
        com.appnexus.opensdk.utils.Settings.getSettings().publisherUserId = publisherUserId;
    }
}
