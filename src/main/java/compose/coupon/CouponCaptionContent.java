package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the text, boolean and both int flags and forwards them to CouponCoreTitleRow.
 */
public final class CouponCaptionContent implements Function2 {
    public final String $text;
    public final boolean $this_CouponCaption;
    public final int $changed;
    public final int $default;

    public CouponCaptionContent(int changed, int defaults, String text, boolean couponCaption) {
        this.$text = text;
        this.$this_CouponCaption = couponCaption;
        $changed = changed;
        $default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws; its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyCouponCoreKt.CouponCoreTitleRow(this.$text, this.$this_CouponCaption, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
