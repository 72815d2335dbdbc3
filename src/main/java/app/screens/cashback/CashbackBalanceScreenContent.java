/*
 * Re-runs the cashback balance screen for the held view model, using the composer passed as the
 * first argument. The second argument is ignored and Unit is returned.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.cashback.CashbackBalanceScreenKt;
import com.caltano.platform.ui.cashback.balance.CashbackBalanceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-runs CashbackBalanceScreen.
public final class CashbackBalanceScreenContent implements Function2 {
    public final CashbackBalanceViewModel viewModel;
    public final int changed;

    public CashbackBalanceScreenContent(CashbackBalanceViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest flag bit, so stored flags of 4 reach updateChangedFlags as 5,
        // while an odd value stays the same.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CashbackBalanceScreenKt.CashbackBalanceScreen(viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
