/*
 * Function that re-renders the ticket-style coupon container with the flag state and the three
 * slot lambdas captured at construction. Invoking it with a composer hands them, with the stored
 * changed mask, to a helper whose result becomes the return value.
 */
package compose.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;

import kotlin.jvm.functions.Function2;

public final class CouponFlagContent implements Function2 {
    /**
     * The slot lambdas and the flag are passed to the helper unchanged on each invocation.
     */
    public final ComposableLambdaImpl $centerSlot;
    public final SwiftlyFlagViewState $flag;
    public final ComposableLambdaImpl $leadingSlot;
    public final ComposableLambdaImpl $trailingSlot;
    public final int $changed;

    public CouponFlagContent(SwiftlyFlagViewState swiftlyFlagViewState, ComposableLambdaImpl leadingSlot, ComposableLambdaImpl centerSlot, ComposableLambdaImpl trailingSlot, int changed) {
        this.$flag = swiftlyFlagViewState;
        this.$leadingSlot = leadingSlot;
        this.$centerSlot = centerSlot;
        this.$trailingSlot = trailingSlot;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; it is cast only to check its type and is
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is passed as it was captured; this class does not set its lowest bit.
        return SwiftlyCouponCoreKt.recomposeCoreTicketStyleContainer($changed, composer, this.$leadingSlot, this.$centerSlot, this.$trailingSlot, this.$flag);
    }
}
