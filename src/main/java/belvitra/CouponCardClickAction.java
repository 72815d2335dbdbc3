/*
 * Click handler for a coupon card. On each invoke it reads the card state's optional button action
 * and, when one is set, calls it with the card's id; with no action set the click does nothing. It
 * returns Unit either way.
 */
package belvitra;

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponCardClickAction implements Function0 {
    public final SwiftlyVCouponCardViewState cardState;

    public CouponCardClickAction(SwiftlyVCouponCardViewState cardState) {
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
