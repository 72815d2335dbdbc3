/*
 * Re-renders the cashback balance error state by calling ErrorContent with the held Error state,
 * the stored flags and the composer from the first argument. The second argument is ignored and
 * ErrorContent's result is returned as is.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cashback.CashbackBalanceScreenKt;
import com.caltano.platform.ui.cashback.balance.ContentState;

import kotlin.jvm.functions.Function2;

public final class CashbackBalanceErrorContent implements Function2 {
    public final ContentState.Error initialState;
    public final int changed;

    public CashbackBalanceErrorContent(ContentState.Error initialState, int changed) {
        this.initialState = initialState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ContentState.Error initialState = this.initialState;
        return CashbackBalanceScreenKt.ErrorContent(changed, composer, initialState);
    }
}
