package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the text, boolean and both int flags and forwards them to
 * CouponCoreExpirationRow.
 */
public final class CouponSubtitleContent implements Function2 {
    public final String $text;
    public final boolean $this_CouponSubtitle;
    public final int $changed;
    public final int $default;

    public CouponSubtitleContent(int changed, int defaults, String text, boolean couponSubtitle) {
        this.$text = text;
        this.$this_CouponSubtitle = couponSubtitle;
        $changed = changed;
        $default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws; its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyCouponCoreKt.CouponCoreExpirationRow(this.$text, this.$this_CouponSubtitle, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
