/*
 * Captures the modifier, card view state, visibility space and value, and the flags needed to
 * redraw the coupon card's style block, then replays them when invoked with a Composer. The
 * Integer argument is only cast, so it must be non-null. Its value is ignored and the stored flags
 * are used instead.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace;
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.jvm.functions.Function2;

public final class CouponCardStyleContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyVCouponCardViewState state;
    public final VisibilitySpace space;
    public final VisibilityValue value;
    public final int flags;

    public CouponCardStyleContent(Modifier modifier, SwiftlyVCouponCardViewState state, VisibilitySpace space, VisibilityValue value, int flags) {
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
        // Argument order differs from the constructor: flags and composer come first, then
        // modifier, space, value and state.
        return SwiftlyVCouponCardKt.SwiftlyVCouponCardStyleRecompose(flags, $composer, modifier, space, value, state);
    }
}
