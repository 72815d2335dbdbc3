/*
 * When invoked, it rebuilds the product list's value filters and pushes them into the view model's
 * state. It creates two functions that capture the filter given at construction. It passes them,
 * together with the current filter list, to replaceItemMatching. The resulting list goes into a
 * state reducer that the view model applies.
 */
package app.products.actions;

import app.cart.reducers.WaysToShopStateReducer;

import com.caltano.platform.feature.products.presentation.productlist.DefaultProductListViewModel;
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState;
import com.caltano.platform.feature.products.presentation.search.ValueFilter;
import com.caltano.platform.util.ListExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReplaceProductItemAction implements Function0 {
    public final ValueFilter valueFilter;
    public final DefaultProductListViewModel viewModel;

    public ReplaceProductItemAction(DefaultProductListViewModel defaultProductListViewModel, ValueFilter valueFilter) {
        this.viewModel = defaultProductListViewModel;
        this.valueFilter = valueFilter;
    }

    @Override
    public final Object invoke() {
        // Both functions capture the filter from construction with id 0, so every invoke uses that
        // same filter.
        Function1 function1 = new EmptyStateItemsLambda(this.valueFilter, 0);
        Function1 function12 = new FilledCartItemsLambda(this.valueFilter, 0);
        // The model state is read here on each invoke, not at construction, so the replacement
        // works on the latest filter list.
        DefaultProductListViewModel defaultProductListViewModel = this.viewModel;
        // Replaces the matching value filter in the current state and pushes the updated list.
        defaultProductListViewModel.updateState(new WaysToShopStateReducer(ListExtKt.replaceItemMatching(((ProductListModelState)defaultProductListViewModel.getModelState()).valueFilters, function1, function12), 1));
        return Unit.INSTANCE;
    }
}
