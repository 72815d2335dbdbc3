/*
 * Picks one of four zero-argument results by the id given at construction. Id 0 logs a Verbose tap
 * message and returns Unit. Id 1 returns the instruction list view state serializer. Id 2 returns
 * the challenge list's sign-up prompt event serializer. Every other id returns the cashback
 * balance status event serializer, which differs from the V2 variant.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyInstructionListViewState;
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent;
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrimaryActiveShortFillMixedSupplier implements Function0 {
    public final int $id;

    public PrimaryActiveShortFillMixedSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // With the minimum severity above Verbose, the comparison is positive and nothing
                // is logged, but Unit is still returned.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Primary Active Short Fill'");
                }
                return Unit.INSTANCE;
            }
            case 1:
                return SwiftlyInstructionListViewState.createSerializer();
            case 2:
                return ChallengeListExternalEvent.DidSelectPromptSignUp.createSerializer();
            default:
                return RebatesListCompositeWidgetExternalEvent.DidClickCashbackBalanceStatus.createSerializer();
        }
    }
}
