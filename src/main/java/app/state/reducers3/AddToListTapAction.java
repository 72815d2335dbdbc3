/*
 * Captures a product view model, a product and its position, so that a later no-argument call can
 * send an add-to-list-tap intent for that product to the view model.
 */
package app.state.reducers3;

import com.caltano.platform.feature.core.products.model.Product;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent;
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel;
import com.caltano.platform.framework.mvi.BaseMviModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToListTapAction implements Function0 {
    public final DefaultProductComponentViewModel viewModel;
    public final Product product;
    public final int position;

    public AddToListTapAction(DefaultProductComponentViewModel viewModel, Product product, int position) {
        this.viewModel = viewModel;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        BaseMviModel baseMviModel = this.viewModel;
        // Calling getClass on a null reference throws NullPointerException, so a null view model
        // fails here, before any intent is built.
        baseMviModel.getClass();
        // The intent carries the product and position captured at construction, so every call
        // sends the same values.
        baseMviModel.onIntent(new ProductComponentIntent.OnAddToListTap(this.product, this.position));
        return Unit.INSTANCE;
    }
}
