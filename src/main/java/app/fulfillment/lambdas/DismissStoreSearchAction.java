/*
 * Dismisses the store search dialog on the held view model, then pushes a state update built from
 * PopUpLambda(2), and returns Unit so it can serve as a no-argument Kotlin callback.
 */
package app.fulfillment.lambdas;

import app.shoppinglist.actions.PopUpLambda;

import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissStoreSearchAction implements Function0 {
    public final DefaultFulfillmentStoreSearchScreenViewModel viewModel;

    public DismissStoreSearchAction(DefaultFulfillmentStoreSearchScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Reads the field once so both calls act on the same view model instance.
        DefaultFulfillmentStoreSearchScreenViewModel model = viewModel;
        model.dismissDialog();
        model.updateState(new PopUpLambda(2));
        return Unit.INSTANCE;
    }
}
