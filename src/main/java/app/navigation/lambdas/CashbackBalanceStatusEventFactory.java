/*
 * Supplies, on each call, the serializer that CashbackBalanceStatusExternalEvent exposes through
 * its companion object, as a zero-argument function.
 */
package app.navigation.lambdas;

import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent;

import kotlin.jvm.functions.Function0;

public final class CashbackBalanceStatusEventFactory implements Function0 {
    public CashbackBalanceStatusEventFactory() {
    }

    @Override
    public final Object invoke() {
        return CashbackBalanceStatusExternalEvent.Companion.serializer();
    }
}
