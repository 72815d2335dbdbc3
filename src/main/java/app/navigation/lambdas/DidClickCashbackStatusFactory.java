/*
 * Supplies, on each call, the serializer of the DidClickCashbackStatus object of
 * CashbackBalanceStatusExternalEvent, as a zero-argument function returning it untyped.
 */
package app.navigation.lambdas;

import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent;

import kotlin.jvm.functions.Function0;

public final class DidClickCashbackStatusFactory implements Function0 {
    public DidClickCashbackStatusFactory() {
    }

    @Override
    public final Object invoke() {
        return CashbackBalanceStatusExternalEvent.DidClickCashbackStatus.INSTANCE.serializer();
    }
}
