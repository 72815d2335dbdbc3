/*
 * Re-renders the loading skeleton of the cashback balance screen by calling SkeletonContent with
 * the held Skeleton state, the stored flags and the composer from the first argument. The second
 * argument is ignored and SkeletonContent's result is returned unchanged.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.cashback.CashbackBalanceScreenKt;
import com.caltano.platform.ui.cashback.balance.ContentState;

import kotlin.jvm.functions.Function2;

public final class CashbackBalanceSkeletonContent implements Function2 {
    public final ContentState.Skeleton initialState;
    public final int changed;

    public CashbackBalanceSkeletonContent(ContentState.Skeleton initialState, int changed) {
        this.initialState = initialState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ContentState.Skeleton initialState = this.initialState;
        return CashbackBalanceScreenKt.SkeletonContent(changed, composer, initialState);
    }
}
