/*
 * Runs one of two tasks chosen by kind: 0 passes target to RippleHostView.a, any other value
 * passes it to AFLogger.a as an AFg1mSDK array.
 */
package app.ui.tasks;

import androidx.compose.material.ripple.RippleHostView;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFg1mSDK;

public final class KindedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KindedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // target must be a RippleHostView here, else the cast throws.
                RippleHostView.a((RippleHostView) this.target);
                return;
            default:
                AFLogger.a((AFg1mSDK[]) this.target);
                return;
        }
    }
}
