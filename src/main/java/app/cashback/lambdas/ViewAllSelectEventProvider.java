/*
 * With variant 0, each call returns the serializer of the singleton DidSelectBalanceV2ViewAll
 * event. Any other variant, for example 1, returns Unit and has no other effect, so callers must
 * know which variant they built.
 */
package app.cashback.lambdas;

import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ExternalEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAllSelectEventProvider implements Function0 {
    public final int variant;

    public ViewAllSelectEventProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CashbackBalanceV2ExternalEvent.DidSelectBalanceV2ViewAll.INSTANCE.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
