package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

/**
 * Holds the headline row arguments and forwards them to CouponCoreDescriptionRow on each
 * call.
 */
public final class CouponHeadlineTextContent implements Function2 {
    public final SwiftlyHeadlineViewState $headline;
    public final int $modifierFlags;
    public final String $text;
    public final SwiftlyTextViewState $textState;
    public final boolean $this_CouponCaption;
    public final int $changed;

    public CouponHeadlineTextContent(SwiftlyHeadlineViewState swiftlyHeadlineViewState, String text, SwiftlyTextViewState swiftlyTextViewState, boolean couponCaption, int modifierFlags, int changed) {
        this.$headline = swiftlyHeadlineViewState;
        this.$text = text;
        this.$textState = swiftlyTextViewState;
        this.$this_CouponCaption = couponCaption;
        this.$modifierFlags = modifierFlags;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws; its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int modifierFlags = this.$modifierFlags;
        int changed = $changed;
        // modifierFlags is the changed mask (low bit set to force the rerun), changed the default
        // mask.
        SwiftlyCouponCoreKt.CouponCoreDescriptionRow(this.$headline, this.$text, this.$textState, this.$this_CouponCaption, composer, RecomposeScopeImplKt.updateChangedFlags(modifierFlags | 1), changed);
        return Unit.INSTANCE;
    }
}
