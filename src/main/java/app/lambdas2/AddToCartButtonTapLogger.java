/*
 * Logs a verbose "Add to cart button tapped" message through the shared logger each time it is
 * invoked, then returns Unit.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToCartButtonTapLogger implements Function0 {
    @Override
    public final Object invoke() {
        Logger logger = SlogKt.logger;
        String tag = logger.getTag();
        Severity severity = Severity.Verbose;
        // The message is handed to processLog only when the configured minimum severity does not
        // rank above Verbose, so nothing is logged otherwise.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "Add to cart button tapped");
        }
        return Unit.INSTANCE;
    }
}
