/*
 * Restart lambda for SwiftlyHCouponCard. It keeps the state, modifier and change mask from the
 * first composition, and when Compose calls it with a composer it draws the card again with those
 * values.
 */
package ui.couponslots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HCouponCardContent implements Function2 {

    public final SwiftlyHCouponCardViewState state;
    public final Modifier modifier;
    public final int changedFlags;

    public HCouponCardContent(SwiftlyHCouponCardViewState sourceState, Modifier sourceModifier, int changedMask) {
        this.state = sourceState;
        this.modifier = sourceModifier;
        this.changedFlags = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is ORed in before adjustment, so a captured mask of 4 becomes 5.
        int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyHCouponCardKt.SwiftlyHCouponCard(this.state, this.modifier, (Composer) composer, updateFlags, 0);
        // Unit is returned because the card call's result is not passed on.
        return Unit.INSTANCE;
    }
}
