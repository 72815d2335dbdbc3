/*
 * Binds a screen-level view state and a list view state with change flags. When run with a
 * Composer, it renders CouponsAndRebatesGridScreen with both states in that order and then returns
 * Unit. Both states are final, so showing a change in either needs a new instance.
 */
package app.coupons.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.coupons.CouponsAndRebatesGridScreenKt;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenViewState;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponsAndRebatesGridComposable implements Function2 {
    public final CouponsAndRebatesListScreenViewState $screenState;
    public final CouponsAndRebatesListViewState $listState;
    public final int $$changed;

    public CouponsAndRebatesGridComposable(CouponsAndRebatesListScreenViewState couponsAndRebatesListScreenViewState, CouponsAndRebatesListViewState couponsAndRebatesListViewState, int changed) {
        this.$screenState = couponsAndRebatesListScreenViewState;
        this.$listState = couponsAndRebatesListViewState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit means stored flags of 6 reach updateChangedFlags as 7, while an
        // odd value such as 3 passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CouponsAndRebatesGridScreenKt.CouponsAndRebatesGridScreen(this.$screenState, this.$listState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
