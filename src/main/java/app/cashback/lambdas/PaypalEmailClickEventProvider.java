/*
 * Returns the serializer of the singleton DidClickAddPaypalEmail event of
 * CashbackBalanceExternalEvent. It takes no input and holds no state.
 */
package app.cashback.lambdas;

import com.caltano.platform.ui.cashback.balance.CashbackBalanceExternalEvent;

import kotlin.jvm.functions.Function0;

public final class PaypalEmailClickEventProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CashbackBalanceExternalEvent.DidClickAddPaypalEmail.INSTANCE.serializer();
    }
}
