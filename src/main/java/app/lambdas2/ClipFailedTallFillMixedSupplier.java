/*
 * Holds three zero-argument actions and chooses one by the constructor id. Id 0 logs a Verbose tap
 * message and returns Unit. Id 1 returns the logo type serializer. Any other id returns the
 * serializer of the redeemed-coupons selection event singleton.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyLogoType;
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipFailedTallFillMixedSupplier implements Function0 {
    public final int $id;

    public ClipFailedTallFillMixedSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // Checking severity first means processLog is called only when Verbose output is
                // enabled, so a higher minimum severity skips the log entirely.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Clip Failed Tall Fill'");
                }
                return Unit.INSTANCE;
            }
            case 1:
                return SwiftlyLogoType.Companion.serializer();
            default:
                return RebatesListCompositeWidgetExternalEvent.DidSelectRedeemedCoupons.INSTANCE.serializer();
        }
    }
}
