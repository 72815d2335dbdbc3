/*
 * Kind 0 logs a verbose "Clip Success Tall Fill" tap and returns Unit. Kind 1 does nothing and
 * returns Unit. Any other kind returns the serializer for the authorization-required rebates list
 * event.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipSuccessTallFillTapAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ClipSuccessTallFillTapAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // The entry is dropped whenever the logger's minimum severity ranks above Verbose.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Clip Success Tall Fill'");
                }
                return Unit.INSTANCE;
            // Kind 1 has no side effect; it only yields Unit.
            case 1:
                return Unit.INSTANCE;
            default:
                return RebatesListCompositeWidgetExternalEvent.RebateListCompositeWidgetAuthorizationRequired.INSTANCE.serializer();
        }
    }
}
