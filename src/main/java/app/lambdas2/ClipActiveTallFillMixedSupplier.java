/*
 * Bundles four unrelated zero-argument actions in one class and picks one by the id given at
 * construction. Id 0 logs a Verbose tap message through the shared kermit logger and returns Unit.
 * Id 1 only returns Unit. Id 2 returns the serializer for the challenge list's view-all selection
 * event. Every other id returns the cashback balance status V2 event serializer.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent;
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipActiveTallFillMixedSupplier implements Function0 {
    public final int $id;

    public ClipActiveTallFillMixedSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // The message reaches processLog only when the configured minimum severity is
                // Verbose or lower; any higher minimum drops it silently.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Clip Active Tall Fill'");
                }
                return Unit.INSTANCE;
            }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return ChallengeListExternalEvent.DidSelectViewAll.createSerializer();
            default:
                return RebatesListCompositeWidgetExternalEvent.DidClickCashbackBalanceStatusV2.createSerializer();
        }
    }
}
