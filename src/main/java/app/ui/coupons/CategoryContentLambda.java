/*
 * Restart callback for the category content screen. It captures every argument of CategoryContent,
 * including the modifier, the category and coupon list view states, the top and bottom ad
 * placement states, the item click handler and the visibility space, so Compose can call it with a
 * new composer and rerun the same composable with identical inputs.
 */
package app.ui.coupons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.compose.loyalty.coupons.category.ObbeTixScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState;
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryContentLambda implements Function2 {
    public final Modifier modifier;
    public final ObbeTixViewState categoryViewState;
    public final CouponsAndRebatesListViewState couponsViewState;
    public final SwiftlyAdPlacementViewState topAdPlacementState;
    public final SwiftlyAdPlacementViewState bottomAdPlacementState;
    /**
     * Handler passed through to CategoryContent unchanged; this class never calls it itself.
     */
    public final Function1 onItemClick;
    public final VisibilitySpace visibilitySpace;
    /**
     * Changed bitmask from the original call; invoke adds the force bit before reuse.
     */
    public final int changedFlags;

    public CategoryContentLambda(Modifier modifier, ObbeTixViewState obbeTixViewState, CouponsAndRebatesListViewState couponsAndRebatesListViewState, SwiftlyAdPlacementViewState topAdPlacementState, SwiftlyAdPlacementViewState bottomAdPlacementState, Function1 onItemClick, VisibilitySpace visibilitySpace, int changedFlags) {
        this.modifier = modifier;
        this.categoryViewState = obbeTixViewState;
        this.couponsViewState = couponsAndRebatesListViewState;
        this.topAdPlacementState = topAdPlacementState;
        this.bottomAdPlacementState = bottomAdPlacementState;
        this.onItemClick = onItemClick;
        this.visibilitySpace = visibilitySpace;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // Bit 0 marks the call as forced so the composable reruns; stored flags 0 become 1, and
        // flags 1 stay 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onItemClick = this.onItemClick;
        VisibilitySpace visibilitySpace = this.visibilitySpace;
        // Argument order must match CategoryContent's parameter list, with the composer and flags
        // last.
        ObbeTixScreenKt.CategoryContent(this.modifier, this.categoryViewState, this.couponsViewState, this.topAdPlacementState, this.bottomAdPlacementState, onItemClick, visibilitySpace, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
