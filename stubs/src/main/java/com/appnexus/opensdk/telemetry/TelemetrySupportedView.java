// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A view that has telemetry.
package com.appnexus.opensdk.telemetry;

public interface TelemetrySupportedView {
}
