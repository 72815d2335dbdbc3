/*
 * Handles a back press for the shopping list screen. It sends a back-pressed external event to the
 * view model only when back is enabled, and otherwise does nothing.
 */
package app.ui.callbacks;

import com.caltano.platform.framework.mvi.CommonExternalEvent;
import com.caltano.platform.ui.shoppinglist.screen.DefaultShoppingListViewModel;
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHandler implements Function0 {
    public final ShoppingListModelState state;
    public final DefaultShoppingListViewModel viewModel;

    public BackPressHandler(ShoppingListModelState shoppingListModelState, DefaultShoppingListViewModel defaultShoppingListViewModel) {
        this.state = shoppingListModelState;
        this.viewModel = defaultShoppingListViewModel;
    }

    @Override
    public final Object invoke() {
        // The flag is read on each call from the state object captured at construction. When it is
        // false, the press is dropped without any event.
        if (this.state.getBackButtonEnabled()) {
            // Uses the event's default arguments
            this.viewModel.handleExternalEvent(new CommonExternalEvent.DidPressBack());
        }
        return Unit.INSTANCE;
    }
}
