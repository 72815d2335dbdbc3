/*
 * Holds a view state, an untyped argument, changed flags and a selector. When invoked with a
 * Composer and an Integer, it replays either segmentBody or couponHeadline and returns that call's
 * result.
 */
package app.segment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysegment.SwiftlySegmentKt;
import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.jvm.functions.Function2;

public final class SegmentOrCouponLambda implements Function2 {
    public final Object $argument;
    public final ViewState $viewState;
    public final int $$changed;
    public final int $$changed1;

    /**
     * $$changed receives the selector and $$changed1 the changed flags.
     */
    public SegmentOrCouponLambda(ViewState viewState, Object argument, int changed, int selector) {
        this.$$changed = selector;
        this.$viewState = viewState;
        this.$argument = argument;
        this.$$changed1 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.$$changed;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // 0 renders the segment, any other value the coupon headline
        switch (selector) {
            case 0:
                // Selector 0 needs argument to be a Modifier and viewState a
                // SwiftlySegmentViewState; the flags go through as stored.
                return SwiftlySegmentKt.segmentBody(this.$$changed1, composer, (Modifier) this.$argument, (SwiftlySegmentViewState) this.$viewState);
            default:
                // For selector 1 or any other non-zero value, viewState must be a
                // SwiftlyHeadlineViewState and argument a String, otherwise the casts throw.
                return CouponDetailsScreenKt.couponHeadline(this.$$changed1, composer, (SwiftlyHeadlineViewState) this.$viewState, (String) this.$argument);
        }
    }
}
