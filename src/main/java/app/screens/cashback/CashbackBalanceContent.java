/*
 * Re-renders the cashback balance content with the held Balance state by calling BalanceContent
 * with the stored flags and the composer from the first argument. The second argument is ignored
 * and BalanceContent's result is returned as is.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cashback.CashbackBalanceScreenKt;
import com.caltano.platform.ui.cashback.balance.ContentState;

import kotlin.jvm.functions.Function2;

public final class CashbackBalanceContent implements Function2 {
    public final ContentState.Balance initialState;
    public final int changed;

    public CashbackBalanceContent(ContentState.Balance initialState, int changed) {
        this.initialState = initialState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ContentState.Balance initialState = this.initialState;
        return CashbackBalanceScreenKt.BalanceContent(changed, composer, initialState);
    }
}
