/*
 * Callback whose effect depends on a variant fixed at construction. Variant 0 does nothing, and
 * any other value writes a verbose log line through the shared logger. It always returns Unit.
 */
package belvitra;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreSelectLogAction implements Function0 {
    public final int variant;

    public StoreSelectLogAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                {
                    // Verbose log of the "select a store" tap, only when the logger allows that level
                    Logger logger = SlogKt.logger;
                    String tag = logger.getTag();
                    Severity severity = Severity.Verbose;
                    // compareTo is at most zero only when the configured minimum severity does not
                    // rank above Verbose. A logger set to a higher minimum therefore skips
                    // processLog and builds no log entry.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, tag, null, "onSelectAStoreClick tapped");
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
