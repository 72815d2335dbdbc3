/*
 * Zero-argument callback that reads the card state's button action and id when it is invoked
 * rather than when it is built, and returns Unit.
 */
package ui.couponslots;

import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the card's button action with the card's id.
public final class ButtonActionInvoker implements Function0 {

    public final SwiftlyHCouponCardViewState state;

    public ButtonActionInvoker(SwiftlyHCouponCardViewState state) {
        this.state = state;
    }

    @Override public final Object invoke() {
        state.getButtonAction().invoke(state.getId());
        return Unit.INSTANCE;
    }
}
