package compose.coupon;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the text, boolean and both int flags and forwards them to
 * recomposeCouponCoreExpirationRow.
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
        return SwiftlyCouponCoreKt.recomposeCouponCoreExpirationRow($changed, $default, composer, this.$text, this.$this_CouponSubtitle);
    }
}
