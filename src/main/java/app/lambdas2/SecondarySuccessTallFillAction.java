/*
 * Zero-argument Kotlin function with two behaviours chosen by its constructor code. Code 0 logs a
 * verbose tap message for the secondary success tall fill and returns Unit. Every other code
 * returns the SwiftlyProgressBarSizeType serializer, so callers receive different types through
 * Object.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondarySuccessTallFillAction implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public SecondarySuccessTallFillAction(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Logger logger = SlogKt.logger;
                    String tag = logger.getTag();
                    // The guard below compares enum declaration order, so it passes only when the
                    // logger's minimum severity is declared no later than Verbose.
                    Severity severity = Severity.Verbose;
                    // Only log when verbose output is enabled.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        // The tag is read just before this call, and no throwable is passed.
                        logger.processLog(severity, tag, null, "Tapped 'Secondary Success Tall Fill'");
                    }
                    return Unit.INSTANCE;
                }
            // Codes other than 0, for example 2 or -1, skip logging and return the serializer.
            default:
                return SwiftlyProgressBarSizeType.Companion.serializer();
        }
    }
}
