// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A placement's telemetry data, which goes nowhere.
package com.appnexus.opensdk.telemetry;

public class PlacementTelemetryData {
}
