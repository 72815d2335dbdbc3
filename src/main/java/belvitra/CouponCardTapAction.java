/*
 * Tap handler that looks up the card state's optional button action on each invoke and calls it
 * with the card's id, so a null action makes the tap a no-op. It behaves the same way as the click
 * action for a card and returns Unit.
 */
package belvitra;

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponCardTapAction implements Function0 {
    public final SwiftlyVCouponCardViewState cardState;

    public CouponCardTapAction(SwiftlyVCouponCardViewState cardState) {
        this.cardState = cardState;
    }

    @Override
    public final Object invoke() {
        SwiftlyVCouponCardViewState cardState = this.cardState;
        Function1<String, Unit> buttonAction = cardState.getButtonAction();
        if (buttonAction != null) {
            buttonAction.invoke(cardState.getId());
        }
        return Unit.INSTANCE;
    }
}
