/*
 * Click handler for one cart redirect button: when run, it reads the button's link, wraps it in a
 * marketplace link-out event and hands that to the cart view model, then returns Unit.
 */
package app.cart.reducers;

import com.caltano.platform.feature.cart.presentation.cart.CartExternalEvent;
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartViewModel;
import com.caltano.platform.framework.config.CartRedirectButton;
import com.caltano.platform.framework.mvi.BaseMviModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoorDashRedirectAction implements Function0 {
    public final DefaultCartViewModel viewModel;
    public final CartRedirectButton redirectButton;

    public DoorDashRedirectAction(DefaultCartViewModel defaultCartViewModel, CartRedirectButton cartRedirectButton) {
        this.viewModel = defaultCartViewModel;
        this.redirectButton = cartRedirectButton;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast assumes the constructor received this nested button variant; any other variant
        // throws ClassCastException before an event is built.
        String url = ((CartRedirectButton.DoorDash) this.redirectButton).getUrl();
        BaseMviModel baseMviModel = this.viewModel;
        // getClass() throws NullPointerException for a null view model before the event is sent.
        baseMviModel.getClass();
        baseMviModel.handleExternalEvent(new CartExternalEvent.DidClickMarketplaceLinkOut(url));
        return Unit.INSTANCE;
    }
}
