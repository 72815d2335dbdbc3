/*
 * Reports missing request parameters to telemetry: when run, it builds a type-5 event carrying a
 * fixed message and location string plus the controller's placement telemetry data, then pushes
 * it.
 */
package com.appnexus.opensdk;

import com.appnexus.opensdk.telemetry.TelemetryManager;

import java.util.HashMap;

public final class CSRInterstitialAdViewController$a implements Runnable {
    public final CSRInterstitialAdViewController a;

    public CSRInterstitialAdViewController$a(CSRInterstitialAdViewController cSRInterstitialAdViewController) {
        this.a = cSRInterstitialAdViewController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap map = new HashMap<>();
        map.put("message", "Request Parameters not found");
        map.put("stacktrace", "CSRInterstitialAdViewController: constructor: 99");
        TelemetryManager.createTelemetryEvent(5, map, this.a.c).push();
    }
}
