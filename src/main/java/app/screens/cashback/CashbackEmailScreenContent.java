/*
 * Re-runs the cashback email screen for the held view model, using the composer passed as the
 * first argument. The second argument is ignored and Unit is returned.
 */
package app.screens.cashback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.cashback.CashbackEmailScreenKt;
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-runs CashbackEmailScreen.
public final class CashbackEmailScreenContent implements Function2 {
    public final CashbackEmailViewModel viewModel;
    public final int changed;

    public CashbackEmailScreenContent(CashbackEmailViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest flag bit, so stored flags of 2 reach updateChangedFlags as 3,
        // while an odd value is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CashbackEmailScreenKt.CashbackEmailScreen(viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
