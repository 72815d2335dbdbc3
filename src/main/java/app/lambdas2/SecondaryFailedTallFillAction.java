/*
 * Zero-argument Kotlin function that always returns Unit. Its constructor code decides one thing
 * only: code 0 first writes a verbose log line about a tap on the secondary failed tall fill.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryFailedTallFillAction implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public SecondaryFailedTallFillAction(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // All of these classes log through the same static logger field.
                    Logger logger = SlogKt.logger;
                    String tag = logger.getTag();
                    // Enum compareTo follows declaration order, so logging happens only when the
                    // minimum severity sits no later than Verbose.
                    Severity severity = Severity.Verbose;
                    // Only log when verbose output is enabled.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        // The tag is passed through as read, and no throwable is attached.
                        logger.processLog(severity, tag, null, "Tapped 'Secondary Failed Tall Fill'");
                    }
                    return Unit.INSTANCE;
                }
            // Every nonzero code returns Unit without logging.
            default:
                return Unit.INSTANCE;
        }
    }
}
