/*
 * Runs one of two composables, selected by the kind captured at construction: the reward core or
 * the cashback history row. Both receive the same captured view state, modifier, changed flags and
 * defaults mask, and the call always returns Unit.
 */
package app.compose.rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyCashbackHistoryRowViewState;
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardOrCashbackContent implements Function2 {
    // 0 renders the reward core, anything else the cashback history row.
    public final int kind;
    public final ViewState viewState;
    public final int changed;
    public final Modifier modifier;
    public final int defaults;

    /**
     * The parameter order differs from the field order: viewState, modifier, changed, defaults,
     * then kind last. Callers must pass arguments in this order.
     */
    public RewardOrCashbackContent(ViewState viewState, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Modifier modifier = this.modifier;
        ViewState viewState = this.viewState;
        Composer composer = (Composer) composerArg;
        // The kind decides how the shared viewState is cast. Passing 0 with a cashback row state,
        // or any other kind with a reward core state, fails with ClassCastException.
        switch (i) {
            case 0:
                ((Number) changedArg).intValue();
                // The lowest bit is set on the captured flags before updateChangedFlags, so a
                // captured 2 becomes 3. The defaults mask is forwarded as captured.
                SwiftlyRewardCoreKt.SwiftlyRewardCore((SwiftlyRewardCoreViewState) viewState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                // Every non-zero kind ends up here, whether it is 1 or 7. The flag handling
                // matches the reward branch.
                SwiftlyCashbackHistoryRowKt.SwiftlyCashbackHistoryRow((SwiftlyCashbackHistoryRowViewState) viewState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
