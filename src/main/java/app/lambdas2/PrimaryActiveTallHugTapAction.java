/*
 * Kind 0 logs a verbose "Primary Active Tall Hug" tap and returns Unit. Kind 1 returns the
 * serializer of the Talra no-style skeleton object. Any other kind returns the serializer for the
 * redeemed-coupons-selected intent.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyTalraNoStyle;
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetIntent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrimaryActiveTallHugTapAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public PrimaryActiveTallHugTapAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // Logging is skipped unless the configured minimum severity ranks no higher than
                // Verbose; the tag comes from the same shared logger.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Primary Active Tall Hug'");
                }
                return Unit.INSTANCE;
            case 1:
                return SwiftlyTalraNoStyle.Skeleton.INSTANCE.serializer();
            default:
                return RebatesListCompositeWidgetIntent.OnRedeemedCouponsSelected.INSTANCE.serializer();
        }
    }
}
