/*
 * Function2 that, invoked with a Composer, forwards the captured shopping list view model, view
 * state and flag word to recomposeShoppingListScreen and returns its result. The captured values
 * are fixed at construction, so repeated calls pass identical arguments.
 */
package app.shoppingList;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.shoppinglist.screen.ShoppingListScreenKt;
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel;
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewState;

import kotlin.jvm.functions.Function2;

public final class ShoppingListScreenLambda implements Function2 {
    public final int $$changed;
    public final ShoppingListViewModel $viewModel;
    public final ShoppingListViewState $viewState;

    public ShoppingListScreenLambda(ShoppingListViewModel shoppingListViewModel, ShoppingListViewState shoppingListViewState, int i) {
        this.$viewModel = shoppingListViewModel;
        this.$viewState = shoppingListViewState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShoppingListViewState shoppingListViewState = this.$viewState;
        return ShoppingListScreenKt.recomposeShoppingListScreen(this.$$changed, composer, this.$viewModel, shoppingListViewState);
    }
}
