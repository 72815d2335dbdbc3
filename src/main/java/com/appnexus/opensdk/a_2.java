/*
 * When run, stores a new type-0 telemetry event with no data, built from this.a.b.E, in
 * BrowserAdActivity.d.
 */
package com.appnexus.opensdk;

import com.appnexus.opensdk.telemetry.TelemetryManager;

public final class a_2 implements Runnable {
    public final x_2 a;

    public a_2(x_2 host) {
        this.a = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrowserAdActivity.d = TelemetryManager.createTelemetryEvent(0, null, this.a.b.E);
    }
}
