/*
 * Defers adding a product to the cart from the grid. It holds the view model, product and
 * position, and on each invoke calls the view model's static addProductToCartFromGrid with them.
 */
package app.state.reducers3;

import com.caltano.platform.feature.core.products.model.Product;
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel;

import kotlin.jvm.functions.Function0;

public final class ProductDeferredCall implements Function0 {
    public final DefaultProductComponentViewModel viewModel;
    public final Product product;
    public final int position;

    public ProductDeferredCall(DefaultProductComponentViewModel viewModel, Product product, int position) {
        this.viewModel = viewModel;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The static method's return value is handed back unchanged as this call's result.
        return DefaultProductComponentViewModel.addProductToCartFromGrid(this.viewModel, this.product, this.position);
    }
}
