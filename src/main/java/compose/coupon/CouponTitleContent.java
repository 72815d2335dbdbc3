package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the title and $changed bits and forwards them to CouponCoreRedeemedRow on each
 * call.
 */
public final class CouponTitleContent implements Function2 {
    public final String $title;
    public final int $changed;

    public CouponTitleContent(String title, int changed) {
        this.$title = title;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws; its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyCouponCoreKt.CouponCoreRedeemedRow(this.$title, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
