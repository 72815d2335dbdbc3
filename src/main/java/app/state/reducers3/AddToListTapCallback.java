/*
 * Stores a product view model, a product and a position. Each invocation dispatches an
 * add-to-list-tap intent built from the stored product and position to that view model.
 */
package app.state.reducers3;

import com.caltano.platform.feature.core.products.model.Product;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent;
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel;
import com.caltano.platform.framework.mvi.BaseMviModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToListTapCallback implements Function0 {
    public final DefaultProductComponentViewModel viewModel;
    public final Product product;
    public final int position;

    public AddToListTapCallback(DefaultProductComponentViewModel viewModel, Product product, int position) {
        this.viewModel = viewModel;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Product product = this.product;
        BaseMviModel baseMviModel = this.viewModel;
        // Acts as a null check: a null view model throws NullPointerException here instead of
        // inside onIntent.
        baseMviModel.getClass();
        // The intent is built fresh on each invoke, but always from the same final fields, so
        // repeated taps report the same product and position.
        baseMviModel.onIntent(new ProductComponentIntent.OnAddToListTap(product, this.position));
        return Unit.INSTANCE;
    }
}
