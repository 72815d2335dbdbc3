/*
 * Rebuilds the search view model's valueFilters around the stored ValueFilter: replaceItemMatching
 * picks an item with a ValueFilterMatcher and swaps it via a FulfillmentStateReducer, both built
 * from that filter, and the new list reaches updateState inside a CategoryListStateReducer.
 */
package app.products.actions2;

import app.fulfillment.reducers.FulfillmentStateReducer;
import app.loyalty.mapping2.ValueFilterMatcher;
import app.products.reducers.CategoryListStateReducer;

import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel;
import com.caltano.platform.feature.products.presentation.search.SearchModelState;
import com.caltano.platform.feature.products.presentation.search.ValueFilter;
import com.caltano.platform.util.ListExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyValueFilterAction implements Function0 {
    public final DefaultSearchViewModel viewModel;
    public final ValueFilter filter;

    public ApplyValueFilterAction(DefaultSearchViewModel defaultSearchViewModel, ValueFilter valueFilter) {
        this.viewModel = defaultSearchViewModel;
        this.filter = valueFilter;
    }

    @Override
    public final Object invoke() {
        ValueFilter valueFilter = this.filter;
        // The list is read from the model state when invoke runs, not when the action is built, so
        // repeated calls work on the latest filters.
        this.viewModel.updateState(new CategoryListStateReducer(ListExtKt.replaceItemMatching(((SearchModelState) this.viewModel.getModelState()).valueFilters, new ValueFilterMatcher(valueFilter, 1), new FulfillmentStateReducer(valueFilter, 1)), 1));
        return Unit.INSTANCE;
    }
}
