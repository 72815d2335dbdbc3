// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// The in-app browser of an ad, which the stand-in never opens; d is its telemetry event.
package com.appnexus.opensdk;

import android.app.Activity;

import com.appnexus.opensdk.telemetry.TelemetryEvent;

public class BrowserAdActivity extends Activity {
    public static TelemetryEvent d;
}
