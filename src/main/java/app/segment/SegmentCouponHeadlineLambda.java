/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. A selector fixed at construction picks between drawing a SwiftlySegment
 * and building the coupon headline section. The two untyped fields are cast to the types the
 * chosen call needs.
 */
package app.segment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysegment.SwiftlySegmentKt;
import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentCouponHeadlineLambda implements Function2 {
    public final Object $argument;
    public final ViewState $viewState;
    public final int $$changed;
    public final int $$changed1;

    /**
     * $$changed receives the selector and $$changed1 the changed flags.
     */
    public SegmentCouponHeadlineLambda(ViewState viewState, Object argument, int changed, int selector) {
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
        // 0 renders the segment, any other value the coupon headline section
        switch (selector) {
            case 0:
                // This path needs argument to be a Modifier and viewState a
                // SwiftlySegmentViewState, or a ClassCastException follows; the flags get their
                // lowest bit set and pass through updateChangedFlags, and Unit is returned.
                SwiftlySegmentKt.SwiftlySegment(RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), composer, (Modifier) this.$argument, (SwiftlySegmentViewState) this.$viewState);
                return Unit.INSTANCE;
            default:
                // Any non-zero selector, for example 1, lands here: viewState must be a
                // SwiftlyHeadlineViewState and argument a String, the flags go through as stored,
                // and the callee's result is returned.
                return CouponDetailsScreenKt.couponHeadlineSection(this.$$changed1, composer, (SwiftlyHeadlineViewState) this.$viewState, (String) this.$argument);
        }
    }
}
