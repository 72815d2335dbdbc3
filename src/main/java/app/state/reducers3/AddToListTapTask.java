/*
 * Wraps an add-to-list tap as a deferred call. It keeps a view model, a product and a position,
 * and on each invoke forwards a ProductComponentIntent.OnAddToListTap holding them to the view
 * model's onIntent.
 */
package app.state.reducers3;

import com.caltano.platform.feature.core.products.model.Product;
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent;
import com.caltano.platform.feature.products.presentation.productcomponent.DefaultProductComponentViewModel;
import com.caltano.platform.framework.mvi.BaseMviModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToListTapTask implements Function0 {
    public final DefaultProductComponentViewModel viewModel;
    public final Product product;
    public final int position;

    public AddToListTapTask(DefaultProductComponentViewModel viewModel, Product product, int position) {
        this.viewModel = viewModel;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // The intent is created before the view model is checked, so it is allocated even when the
        // next check throws.
        ProductComponentIntent.OnAddToListTap intent = new ProductComponentIntent.OnAddToListTap(this.product, this.position);
        BaseMviModel receiver = this.viewModel;
        // Throws NullPointerException when the view model is null, which stops the intent from
        // being dispatched.
        receiver.getClass();
        receiver.onIntent(intent);
        return Unit.INSTANCE;
    }
}
