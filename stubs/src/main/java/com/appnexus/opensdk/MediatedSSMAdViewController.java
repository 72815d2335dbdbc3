// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A mediated ad's controller, in the shape the tree's code reads it by (obfuscated names): b is its telemetry event, j the event data.
package com.appnexus.opensdk;

import com.appnexus.opensdk.telemetry.TelemetryEvent;

import java.util.HashMap;

public class MediatedSSMAdViewController {
    public static final HashMap<String, Object> j = new HashMap<>();

    public TelemetryEvent b;
}
