/*
 * Function that re-renders the coupon core view for the state captured at construction. Invoking
 * it with a composer calls SwiftlyCouponCore again with that state and an updated changed mask.
 */
package compose.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponCoreContent implements Function2 {
    public final SwiftlyCouponCoreViewState $state;
    public final int $changed;

    public CouponCoreContent(SwiftlyCouponCoreViewState swiftlyCouponCoreViewState, int changed) {
        this.$state = swiftlyCouponCoreViewState;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Integer argument is unboxed only to check its type, so null throws; its value is not
        // used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The local copy has its lowest bit set, e.g. a stored mask of 4 becomes 5, and is passed
        // through updateChangedFlags.
        int $changed = this.$changed | 1;
        SwiftlyCouponCoreKt.SwiftlyCouponCore(this.$state, composer, RecomposeScopeImplKt.updateChangedFlags($changed));
        return Unit.INSTANCE;
    }
}
