/*
 * Zero-argument Kotlin function with three behaviours picked by its int code. Code 0 writes a
 * verbose log line for a tap on the secondary active tall fill and returns Unit. Code 1 returns
 * Unit with no side effect. Any other code returns the ChallengeStatus serializer, so callers get
 * different result types from the Object return.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeStatus;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryActiveTallFillAction implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;

    public SecondaryActiveTallFillAction(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Logger logger = SlogKt.logger;
                    // The tag is read from the shared static logger on each call.
                    String tag = logger.getTag();
                    // Enum compareTo follows declaration order, so the check below passes only
                    // when the configured minimum severity is declared no later than Verbose.
                    Severity severity = Severity.Verbose;
                    // Only log when verbose output is enabled.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, tag, null, "Tapped 'Secondary Active Tall Fill'");
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                return Unit.INSTANCE;
            // Codes 2, 5 and -1 all end here.
            default:
                return ChallengeStatus.Companion.serializer();
        }
    }
}
