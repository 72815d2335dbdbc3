/*
 * Zero-argument callback for tapping a card. It reads the state's tap action and id when it is
 * invoked, so it follows the state object it holds, and it returns Unit.
 */
package ui.couponslots;

import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the card's tap action with the card's id.
public final class HCouponCardTapAction implements Function0 {

    public final SwiftlyHCouponCardViewState state;

    public HCouponCardTapAction(SwiftlyHCouponCardViewState state) {
        this.state = state;
    }

    @Override public final Object invoke() {
        state.getTapAction().invoke(state.getId());
        return Unit.INSTANCE;
    }
}
