/*
 * Captures one of two composable calls that each take a function, and replays it when invoked with
 * a Composer and an Integer. The selector fixed at construction decides whether the
 * segment-with-content call or the coupon button call runs. The shared fields $argument, $content
 * and $function are cast to whatever the chosen call expects.
 */
package app.segment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysegment.SwiftlySegmentKt;
import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreenKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentOrCouponButtonLambda implements Function2 {
    public final Object $argument;
    public final Function $function;
    public final int $$changed;
    public final ViewState $content;

    /**
     * $$changed receives the selector and $$changed1 the changed flags; $$changed1 is declared
     * below the constructor but is still assigned here as a final field.
     */
    public SegmentOrCouponButtonLambda(Object argument, ViewState content, Function function, int changed, int selector) {
        this.$$changed = selector;
        this.$argument = argument;
        this.$content = content;
        this.$function = function;
        this.$$changed1 = changed;
    }

    public final int $$changed1;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.$$changed;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Function function = this.$function;
        // 0 renders the segment with content, any other value the coupon button
        switch (selector) {
            case 0:
                // This path needs function to be a ComposableLambdaImpl, argument a Modifier and
                // content a SwiftlySegmentViewState; any mismatch throws ClassCastException.
                return SwiftlySegmentKt.segmentWithContent(this.$$changed1, composer, (ComposableLambdaImpl) function, (Modifier) this.$argument, (SwiftlySegmentViewState) this.$content);
            default:
                // For any non-zero selector, content must be a SwiftlyButtonViewState, argument a
                // SwiftlyHeadlineViewState and function a Function0; both branches pass the flags
                // as stored.
                return CouponDetailsScreenKt.couponButton(this.$$changed1, composer, (SwiftlyButtonViewState) this.$content, (SwiftlyHeadlineViewState) this.$argument, (Function0) function);
        }
    }
}
