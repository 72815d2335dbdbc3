/*
 * Supplies, on each call, the serializer of the DidClickCashbackStatusV2 object of
 * CashbackBalanceStatusExternalEvent, as a zero-argument function returning it untyped.
 */
package app.navigation.lambdas;

import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent;

import kotlin.jvm.functions.Function0;

public final class DidClickCashbackStatusV2Factory implements Function0 {
    public DidClickCashbackStatusV2Factory() {
    }

    @Override
    public final Object invoke() {
        return CashbackBalanceStatusExternalEvent.DidClickCashbackStatusV2.INSTANCE.serializer();
    }
}
