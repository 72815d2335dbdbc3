/*
 * Turns the Boolean it is called with into an OnToggleRowClicked intent for the stored Flag and
 * sends it to the search view model.
 */
package app.products.actions2;

import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel;
import com.caltano.platform.feature.products.presentation.search.Flag;
import com.caltano.platform.feature.products.presentation.search.SearchIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleRowAction implements Function1 {
    public final DefaultSearchViewModel viewModel;
    public final Flag flag;

    public ToggleRowAction(DefaultSearchViewModel defaultSearchViewModel, Flag flag) {
        this.viewModel = defaultSearchViewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument throws NullPointerException on unboxing, and a non-Boolean one throws
        // ClassCastException.
        boolean checked = ((Boolean)value).booleanValue();
        this.viewModel.onIntent(new SearchIntent.OnToggleRowClicked(this.flag, checked));
        return Unit.INSTANCE;
    }
}
