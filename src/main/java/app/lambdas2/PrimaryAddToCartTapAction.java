/*
 * Kind 0 logs a verbose "Primary Add to Cart" tap, and every other kind does nothing. Both paths
 * return Unit, so a caller cannot tell them apart by the result.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrimaryAddToCartTapAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public PrimaryAddToCartTapAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // The entry reaches processLog only when the configured minimum severity does not
                // rank above Verbose.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Primary Add to Cart'");
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
