/*
 * Function that re-renders the coupon image row with the captured image source and the empty-state
 * and selected flags. Invoking it with a composer calls CouponCoreImageRow with those values and
 * the stored changed and default masks.
 */
package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class CouponImageContent implements Function2 {
    public final SwiftlyImageSource $image;
    /**
     * useEmptyState and selected are replayed exactly as captured, so a re-render never changes
     * them.
     */
    public final boolean $useEmptyState;
    public final boolean $selected;
    public final int $changed;
    public final int $default;

    public CouponImageContent(SwiftlyImageSource swiftlyImageSource, boolean useEmptyState, boolean selected, int changed, int defaults) {
        this.$image = swiftlyImageSource;
        this.$useEmptyState = useEmptyState;
        this.$selected = selected;
        $changed = changed;
        $default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer comes from the first argument; the second is checked to be an Integer and
        // then ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the changed mask is adjusted, with bit 0 set before updateChangedFlags (e.g. 2
        // becomes 3); the default mask is passed through unchanged.
        SwiftlyCouponCoreKt.CouponCoreImageRow(this.$image, this.$useEmptyState, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
