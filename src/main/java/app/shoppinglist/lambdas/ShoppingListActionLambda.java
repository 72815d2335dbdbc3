/*
 * Zero-argument callback keyed by variant: 0 returns the ActionType serializer, 1 writes a debug
 * line to the shopping list logger and returns Unit, and any other value returns the back button
 * style serializer.
 */
package app.shoppinglist.lambdas;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.swiftlyservice.shoppinglist.model.ActionType;
import com.caltano.platform.ui.componentCore.SwiftlyTopBarBackButtonStyle;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda class; the variant picks which body runs.
public final class ShoppingListActionLambda implements Function0 {

    public final int variant;

    public ShoppingListActionLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger logger;
        switch (this.variant) {
            case 0:
                return ActionType.Companion.serializer();
            case 1:
                logger = SlogKt.shoppingList;
                String tag = logger.getTag();
                Severity severity = Severity.Debug;
                // Severity compares in its declared order, so the line goes to processLog only
                // when the logger's minimum is Debug or lower; with a higher minimum such as Info,
                // nothing is logged.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "SwiftlyMemberCard button tapped");
                }
                return Unit.INSTANCE;
            default:
                return SwiftlyTopBarBackButtonStyle.Companion.serializer();
        }
    }
}
