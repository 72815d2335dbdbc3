/*
 * Replays the coupon description row with the values of its first call: the six fields hold the
 * row's four arguments and its two masks, and each invoke passes them unchanged, with the composer
 * it is handed, to CouponCoreDescriptionRow.
 */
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
public final class CouponDescriptionRowContent implements Function2 {
    public final SwiftlyHeadlineViewState $headline;
    public final int $changed;
    public final String $text;
    public final SwiftlyTextViewState $textState;
    public final boolean $showSkeletonState;
    /**
     * The defaults mask goes to the row as stored, so arguments left to their defaults on the
     * first call stay so on a replay.
     */
    public final int $default;

    public CouponDescriptionRowContent(SwiftlyHeadlineViewState swiftlyHeadlineViewState, String text, SwiftlyTextViewState swiftlyTextViewState, boolean showSkeletonState, int changed, int defaults) {
        this.$headline = swiftlyHeadlineViewState;
        this.$text = text;
        this.$textState = swiftlyTextViewState;
        this.$showSkeletonState = showSkeletonState;
        this.$changed = changed;
        $default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composer argument of another type fails this cast with ClassCastException before the
        // row is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit of the changed mask is set to force the rerun.
        SwiftlyCouponCoreKt.CouponCoreDescriptionRow(this.$headline, this.$text, this.$textState, this.$showSkeletonState, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
