/*
 * Kind 0 logs a verbose "Clip Inactive Tall Fill" tap and returns Unit. Any other kind returns the
 * serializer for the rebates list composite widget intent.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetIntent;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipInactiveTallFillTapAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ClipInactiveTallFillTapAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // Formatting and output happen only when the logger's configured minimum severity
                // does not rank above Verbose; otherwise the tap passes silently.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Clip Inactive Tall Fill'");
                }
                return Unit.INSTANCE;
            default:
                return RebatesListCompositeWidgetIntent.Companion.serializer();
        }
    }
}
