/*
 * Lets Compose redraw a cashback-history row by handing the captured view state and flags to
 * SwiftlyRowKt.updateCashbackHistory.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class CashbackHistoryComposable implements Function2 {

    public final SwiftlyRowViewState.CashbackHistory cashbackHistory;
    public final int changedFlags;

    public CashbackHistoryComposable(SwiftlyRowViewState.CashbackHistory cashbackHistory, int changedFlags) {
        this.cashbackHistory = cashbackHistory;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags go through unchanged, with no low bit and no updateChangedFlags step,
        // and whatever the callee returns becomes this function's result instead of Unit.
        return SwiftlyRowKt.updateCashbackHistory(this.changedFlags, $composer, this.cashbackHistory);
    }
}
