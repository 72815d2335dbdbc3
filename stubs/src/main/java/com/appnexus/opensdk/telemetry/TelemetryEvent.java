// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A telemetry event; pushing it sends nothing. d is its placement data.
package com.appnexus.opensdk.telemetry;

import java.util.Map;

public class TelemetryEvent {
    public final PlacementTelemetryData d;
    private int type;
    private Map<String, Object> data;

    TelemetryEvent(int type, Map<String, Object> data, PlacementTelemetryData placement) {
        this.type = type;
        this.data = data;
        this.d = placement;
    }

    public void updateTelemetryEventTypeAndData(int type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    public void push() {
    }
}
