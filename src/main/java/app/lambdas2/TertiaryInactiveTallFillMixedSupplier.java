/*
 * Chooses among four results by the id supplied at construction. Id 0 logs a Verbose tap message
 * and returns Unit. Id 1 returns the image type serializer. Id 2 returns the serializer for the
 * challenge list's sign-in prompt event. All other ids return the serializer of the rebates widget
 * external event type as a whole.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyImageSource;
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent;
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TertiaryInactiveTallFillMixedSupplier implements Function0 {
    public final int $id;

    public TertiaryInactiveTallFillMixedSupplier(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // A non-positive comparison means Verbose is enabled; only then is the message
                // passed on to processLog.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Tertiary Inactive Tall Fill'");
                }
                return Unit.INSTANCE;
            }
            case 1:
                return SwiftlyImageSource.ImageType.createSerializer();
            case 2:
                return ChallengeListExternalEvent.DidSelectPromptSignIn.createSerializer();
            default:
                return RebatesListCompositeWidgetExternalEvent.createSerializer();
        }
    }
}
