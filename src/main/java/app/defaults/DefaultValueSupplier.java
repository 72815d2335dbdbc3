/*
 * Lazily supplies a kotlinx serializer chosen by kind: 0 yields the cash-out methods content state
 * serializer, and every other value yields the bonus offers ordering one.
 */
package app.defaults;

import com.caltano.platform.swiftlyservice.loyalty.model.BonusOffersOrdering;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsContentState;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CashOutMethodsContentState.Companion.serializer();
            // Any kind but 0, such as 1 or -1, lands here.
            default:
                return BonusOffersOrdering.Companion.serializer();
        }
    }
}
