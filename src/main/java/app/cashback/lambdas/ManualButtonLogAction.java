/*
 * Does one of two jobs chosen by variant. Variant 0 returns the serializer of the
 * CashbackBalanceArguments singleton. Any other value writes a fixed debug message through the
 * shared Kermit logger and returns Unit.
 */
package app.cashback.lambdas;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.ui.cashback.balance.CashbackBalanceArguments;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManualButtonLogAction implements Function0 {
    public final int variant;

    public ManualButtonLogAction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CashbackBalanceArguments.INSTANCE.serializer();
            default:
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Debug;
                // The message is sent only when the logger's minimum severity is Debug or lower.
                // With a minimum of Info, the call skips logging and just returns Unit.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "SwiftlyShoppingListItem 'Manual Button Unfocused' Button Tapped Action");
                }
                return Unit.INSTANCE;
        }
    }
}
