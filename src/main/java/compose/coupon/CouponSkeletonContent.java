/*
 * Function that re-renders the skeleton of the coupon details content for the captured skeleton
 * state. Invoking it passes the composer, the stored changed mask and that state to a helper and
 * returns its result.
 */
package compose.coupon;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState;

import kotlin.jvm.functions.Function2;

public final class CouponSkeletonContent implements Function2 {
    public final SwiftlyCouponCoreViewState.Skeleton $skeleton;
    public final int $changed;

    public CouponSkeletonContent(SwiftlyCouponCoreViewState.Skeleton skeleton, int changed) {
        this.$skeleton = skeleton;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer only to check its type.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is passed unchanged; this class does not set bit 0.
        return SwiftlyCouponCoreKt.recomposeCouponDetailsContentSkeleton($changed, composer, this.$skeleton);
    }
}
