/*
 * When run, switches the controller's telemetry event to type 10 with
 * MediatedSSMAdViewController.j as its data, then pushes it, so the pushed event carries the
 * update.
 */
package com.appnexus.opensdk;

public final class a1_2 implements Runnable {
    public final MediatedSSMAdViewController a;

    public a1_2(MediatedSSMAdViewController mediatedSSMAdViewController) {
        this.a = mediatedSSMAdViewController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediatedSSMAdViewController mediatedSSMAdViewController = this.a;
        mediatedSSMAdViewController.b.updateTelemetryEventTypeAndData(10, MediatedSSMAdViewController.j);
        mediatedSSMAdViewController.b.push();
    }
}
