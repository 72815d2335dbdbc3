/*
 * Calls NoLoyaltyCardScreen again with the captured view state, action callback and changed flags,
 * using the first invoke argument as the Composer. No modifier or defaults mask is captured, so
 * the screen receives exactly four arguments.
 */
package app.feature.noloyalty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.identity.compose.noloyaltycard.NoLoyaltyCardScreenKt;
import com.caltano.platform.feature.identity.presentation.noloyaltycard.NoLoyaltyCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoLoyaltyCardContentLambda implements Function2 {
    public final int changed;
    public final Function1 onAction;
    public final NoLoyaltyCardViewState viewState;

    public NoLoyaltyCardContentLambda(NoLoyaltyCardViewState viewState, Function1 onAction, int changed) {
        this.viewState = viewState;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Sets bit 0 of the captured flags before updateChangedFlags, so a captured 0 becomes 1.
        // The Integer passed as the second argument is unboxed but ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NoLoyaltyCardScreenKt.NoLoyaltyCardScreen(this.viewState, this.onAction, (Composer) composerArg, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
