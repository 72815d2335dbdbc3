package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the text and boolean and forwards them with $changed and $default on each call.
 */
public final class CouponTextContent implements Function2 {
    public final String $text;
    public final boolean $this_CouponText;
    public final int $changed;
    public final int $default;

    public CouponTextContent(int changed, int defaults, String text, boolean couponText) {
        this.$text = text;
        this.$this_CouponText = couponText;
        $changed = changed;
        $default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws; its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyCouponCoreKt.CouponCoreBrandRow(this.$text, this.$this_CouponText, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
