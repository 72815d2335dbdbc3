/*
 * Callback for dismissing the checkout web error dialog: invoking it sends the
 * OnWebErrorDialogDismissClicked intent to the checkout view model and returns Unit.
 */
package app.cart.reducers;

import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutIntent;
import com.caltano.platform.feature.cart.presentation.cart.DefaultCartCheckoutViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebErrorDismissAction implements Function0 {
    public final DefaultCartCheckoutViewModel viewModel;

    public WebErrorDismissAction(DefaultCartCheckoutViewModel defaultCartCheckoutViewModel) {
        this.viewModel = defaultCartCheckoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The intent is a shared singleton, so repeated dismissals send the same object each time.
        this.viewModel.onIntent(CartCheckoutIntent.OnWebErrorDialogDismissClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
