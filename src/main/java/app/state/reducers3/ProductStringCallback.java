/*
 * Adapts a one-argument callback that receives a string id into a product-card tap on the view
 * model. The product and position are fixed when the object is built.
 */
package app.state.reducers3;

import com.caltano.platform.feature.core.products.model.Product;
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel;

import kotlin.jvm.functions.Function1;

public final class ProductStringCallback implements Function1 {
    public final DefaultProductComponentViewModel viewModel;
    public final Product product;
    public final int position;

    public ProductStringCallback(DefaultProductComponentViewModel viewModel, Product product, int position) {
        this.viewModel = viewModel;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Product product = this.product;
        // The argument is cast to String, so a non-string argument throws ClassCastException,
        // while null passes the cast. The helper's result becomes the callback's result.
        return DefaultProductComponentViewModel.onProductCardTapWithId(this.viewModel, product, this.position, (String) obj);
    }
}
