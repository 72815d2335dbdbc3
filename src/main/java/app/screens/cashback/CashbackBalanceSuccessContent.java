/*
 * Re-renders the cash-out success state of the cashback balance screen by calling
 * CashOutSuccessContent with the held state, the stored flags and the composer from the first
 * argument. The second argument is ignored and that call's result is returned unchanged.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cashback.CashbackBalanceScreenKt;
import com.caltano.platform.ui.cashback.balance.ContentState;

import kotlin.jvm.functions.Function2;

public final class CashbackBalanceSuccessContent implements Function2 {
    public final ContentState.CashOutSuccess initialState;
    public final int changed;

    public CashbackBalanceSuccessContent(ContentState.CashOutSuccess initialState, int changed) {
        this.initialState = initialState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ContentState.CashOutSuccess initialState = this.initialState;
        return CashbackBalanceScreenKt.CashOutSuccessContent(changed, composer, initialState);
    }
}
