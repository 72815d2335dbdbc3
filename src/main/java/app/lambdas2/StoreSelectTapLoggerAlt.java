/*
 * Zero-argument Kotlin function that writes a fixed verbose log line about a select-a-store click
 * and then returns Unit.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreSelectTapLoggerAlt implements Function0 {
    @Override
    public final Object invoke() {
        Logger logger = SlogKt.logger;
        String tag = logger.getTag();
        // Enum compareTo follows declaration order, so the guard passes only when the minimum
        // severity is declared no later than Verbose.
        Severity severity = Severity.Verbose;
        // Only log when verbose output is enabled.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "onSelectAStoreClick tapped");
        }
        // Unit is returned whether or not the line was logged.
        return Unit.INSTANCE;
    }
}
