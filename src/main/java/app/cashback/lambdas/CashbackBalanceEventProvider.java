/*
 * Returns the serializer from the companion of CashbackBalanceExternalEvent, the non-V2 cashback
 * balance event type, and holds no state.
 */
package app.cashback.lambdas;

import com.caltano.platform.ui.cashback.balance.CashbackBalanceExternalEvent;

import kotlin.jvm.functions.Function0;

public final class CashbackBalanceEventProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CashbackBalanceExternalEvent.Companion.serializer();
    }
}
