/*
 * Runnable that hands its target to one of two static a methods, chosen by kind: 0 goes to
 * EmbraceProcessStateService.a, any other value to TrackGooglePurchase.a.
 */
package app.tasks;

import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase;

import io.embrace.android.embracesdk.internal.session.lifecycle.EmbraceProcessStateService;

public final class DeferredShutdown implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Parameters come target first, then kind, the reverse of the field order.
     */
    public DeferredShutdown(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EmbraceProcessStateService.a((EmbraceProcessStateService) target);
                return;
            default:
                TrackGooglePurchase.a((TrackGooglePurchase) target);
                return;
        }
    }
}
