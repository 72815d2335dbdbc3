/*
 * Keeps an empty-state view state and change flags. When run with a Composer, it passes them to
 * CouponDetailsScreenKt.recomposeEmptyState and returns that call's result.
 */
package app.coupons.compose;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState;

import kotlin.jvm.functions.Function2;

public final class EmptyStateComposable implements Function2 {
    public final SwiftlyEmptyStateViewState $state;
    public final int $$changed;

    public EmptyStateComposable(SwiftlyEmptyStateViewState swiftlyEmptyStateViewState, int i) {
        this.$state = swiftlyEmptyStateViewState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyEmptyStateViewState state = this.$state;
        // The flags go first and unaltered, then the composer, then the state; no lowest-bit step
        // is applied here.
        return CouponDetailsScreenKt.recomposeEmptyState(this.$$changed, composer, state);
    }
}
