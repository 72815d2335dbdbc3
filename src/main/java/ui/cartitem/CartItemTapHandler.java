/*
 * Zero-argument callback that runs the cart item's click action when the view state has one, and
 * returns Unit in both cases.
 */
package ui.cartitem;

import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartItemTapHandler implements kotlin.jvm.functions.Function0 {
    public final SwiftlyCartItemViewState viewState;

    public CartItemTapHandler(final SwiftlyCartItemViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {

        final Function0<Unit> tapAction = this.viewState.getOnClick();
        // A null click action makes the tap do nothing instead of throwing.
        if (tapAction != null) {
            tapAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
