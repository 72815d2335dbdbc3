package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrizeType;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 logs a verbose tap and returns Unit. Kind 1 returns Unit. Any other
 * kind returns the challenge prize type serializer.
 */
public final class PrimaryInactiveTallFillTapAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public PrimaryInactiveTallFillTapAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Verbose;
                // Skips the log call when the configured minimum severity is above Verbose.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Tapped 'Primary Inactive Tall Fill'");
                }
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return ChallengePrizeType.Companion.serializer();
        }
    }
}
