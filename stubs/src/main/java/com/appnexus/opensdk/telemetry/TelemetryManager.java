// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Telemetry, which is off (a_3) and sent nowhere.
package com.appnexus.opensdk.telemetry;

import java.util.Map;

public final class TelemetryManager {
    /** Telemetry is on. */
    public static boolean a_3;

    private TelemetryManager() {
    }

    public static TelemetryEvent createTelemetryEvent(int type, Map<String, Object> data, PlacementTelemetryData placement) {
        return new TelemetryEvent(type, data, placement);
    }

    public static void runOnTelemetryThread(Runnable task) {
        task.run();
    }
}
