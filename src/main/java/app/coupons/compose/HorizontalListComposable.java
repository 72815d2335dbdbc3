/*
 * Keeps a horizontal list view state and change flags. When run with a Composer, it passes them to
 * CouponDetailsScreenKt.recomposeHorizontalList and returns that call's result.
 */
package app.coupons.compose;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState;

import kotlin.jvm.functions.Function2;

public final class HorizontalListComposable implements Function2 {
    public final SwiftlyHorizontalListViewState $state;
    public final int $$changed;

    public HorizontalListComposable(SwiftlyHorizontalListViewState swiftlyHorizontalListViewState, int i) {
        this.$state = swiftlyHorizontalListViewState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyHorizontalListViewState state = this.$state;
        // The flags are forwarded unaltered ahead of the composer and state, in the same shape as
        // the empty-state wrapper but with a horizontal list state.
        return CouponDetailsScreenKt.recomposeHorizontalList(this.$$changed, composer, state);
    }
}
