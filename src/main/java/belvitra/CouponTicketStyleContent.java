/*
 * Captures the modifier, card view state, visibility space and value, and flags for the coupon's
 * ticket-style layout, then redraws that layout when called with a Composer. Only the stored flags
 * reach the call. The Integer argument is cast to check its type and its value is dropped.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.jvm.functions.Function2;

public final class CouponTicketStyleContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyVCouponCardViewState state;
    public final VisibilitySpace space;
    public final VisibilityValue value;
    public final int flags;

    public CouponTicketStyleContent(Modifier modifier, SwiftlyVCouponCardViewState state, VisibilitySpace space, VisibilityValue value, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.space = space;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int $changed = flags;
        ((Integer)o1).intValue();
        VisibilityValue value = this.value;
        int flags = $changed;
        // Flags and composer lead, followed by modifier, space, value and state, which is not the
        // constructor's order.
        return SwiftlyVCouponCardKt.SwiftlyVCouponTicketStyleRecompose(flags, $composer, modifier, space, value, state);
    }
}
