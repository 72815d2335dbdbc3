/*
 * Runs one of two tap actions depending on the id and a captured object whose type depends on that
 * id. Id 0 logs a Debug message naming the product card whose add-to-cart button was tapped. Any
 * other id sends the SignUpClicked intent to the captured wallet view model. Both paths return
 * Unit.
 */
package app.lambdas2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import app.util.StringConcatUtil;

import com.caltano.platform.ui.loyalty.wallet.WalletIntent;
import com.caltano.platform.ui.loyalty.wallet.WalletViewModel;
import com.caltano.platform.util.SlogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductCardAddToCartOrSignUpAction implements Function0 {
    public final int $id;
    // The product card's name for $id 0, the wallet view model otherwise.
    public final Object captured;

    public ProductCardAddToCartOrSignUpAction(Object captured, int id) {
        this.$id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Debug;
                // The cast of captured to String happens only inside this check, so a mismatched
                // captured value fails only when Debug logging is enabled. With captured "Milk",
                // the message reads "SwiftlyHProductCard - Milk: add to cart button tapped".
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null,
                            StringConcatUtil.appendStrings(new StringBuilder("SwiftlyHProductCard - "), (String) this.captured,
                                    ": add to cart button tapped"));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every id except 0 comes here and casts captured to WalletViewModel, so passing
                // any other type for these ids throws ClassCastException on invoke.
                WalletIntent.SignUpClicked intent = WalletIntent.SignUpClicked.INSTANCE;
                ((WalletViewModel) this.captured).onIntent(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
