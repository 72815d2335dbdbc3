/*
 * Re-renders a whole coupon card from a stored modifier, view state and flags when invoked with a
 * Composer. It returns Unit whatever the card call returns.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyVCouponCardContent implements Function2 {
    public final Modifier modifier;
    public final SwiftlyVCouponCardViewState state;
    /**
     * Change flags from the enclosing call; the card call always receives a literal 0 as its last
     * argument rather than anything stored here.
     */
    public final int flags;

     public SwiftlyVCouponCardContent(Modifier modifier, SwiftlyVCouponCardViewState state, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is forced on before updateChangedFlags, so stored flags 0 arrive as 1 and 6 as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ((Integer)changedArg).intValue();
        // composerArg must be a Composer and changedArg a non-null Integer; the call's result is
        // dropped in favour of Unit.
        SwiftlyVCouponCardKt.SwiftlyVCouponCard(this.modifier, this.state,composer, changed, 0);

        return Unit.INSTANCE;
    }
}
