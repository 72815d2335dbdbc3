/*
 * Function that re-renders the coupon brand row with the text and skeleton flag captured at
 * construction. When invoked with a composer it calls CouponCoreBrandRow again with the stored
 * changed and default masks.
 */
package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

public final class CouponBrandRowContent implements Function2 {
    /**
     * Captured arguments are replayed on each invocation; the changed and default masks come from
     * the original call.
     */
    public final String $text;
    public final boolean $showSkeletonState;
    public final int $changed;
    public final int $default;

    public CouponBrandRowContent(int changed, int defaults, String text, boolean showSkeletonState) {
        this.$text = text;
        this.$showSkeletonState = showSkeletonState;
        $changed = changed;
        $default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; the second must be an Integer, but only its type
        // is checked and its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets the lowest bit of the stored changed mask before updateChangedFlags, e.g.
        // 6 becomes 7 and 7 stays 7; the default mask passes unchanged.
        SwiftlyCouponCoreKt.CouponCoreBrandRow(this.$text, this.$showSkeletonState, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
