/*
 * Returns the serializer of the singleton DidPressViewAll event of CashbackBalanceV2ExternalEvent.
 * It takes no input and holds no state.
 */
package app.cashback.lambdas;

import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ExternalEvent;

import kotlin.jvm.functions.Function0;

public final class PressViewAllEventProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CashbackBalanceV2ExternalEvent.DidPressViewAll.INSTANCE.serializer();
    }
}
