/*
 * Re-runs the cash-out methods screen for the held view model, using the composer passed as the
 * first argument. The second argument is ignored and Unit is returned.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.cashback.CashOutMethodsScreenKt;
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-runs CashOutMethodsScreen.
public final class CashOutMethodsScreenContent implements Function2 {
    public final CashOutMethodsViewModel viewModel;
    public final int changed;

    public CashOutMethodsScreenContent(CashOutMethodsViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest flag bit, so stored flags of 6 reach updateChangedFlags as 7,
        // while 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CashOutMethodsScreenKt.CashOutMethodsScreen(viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
