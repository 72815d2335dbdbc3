/*
 * Acts as a no-argument click action that asks the active shopping list view model to find a
 * write-in item. It keeps the view model and item given at construction. Each time it is invoked,
 * it sends a find-item intent built from the item's id and title.
 */
package app.shoppinglist.actions;

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem;
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem;
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListIntent;
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteInFindItemAction implements Function0 {
    public final ShoppingListItem item;
    public final DefaultActiveShoppingListViewModel viewModel;

    public WriteInFindItemAction(DefaultActiveShoppingListViewModel defaultActiveShoppingListViewModel, ShoppingListItem shoppingListItem) {
        this.viewModel = defaultActiveShoppingListViewModel;
        this.item = shoppingListItem;
    }

    @Override
    public final Object invoke() {
        DefaultActiveShoppingListViewModel viewModel = this.viewModel;
        // The item is stored as a general ShoppingListItem but must be a WriteIn. Any other
        // subtype throws ClassCastException here, on invoke rather than at construction.
        ShoppingListItem.WriteIn shoppingListItem$WriteIn = (ShoppingListItem.WriteIn) this.item;
        viewModel.onIntent(new ActiveShoppingListIntent.OnFindItemPressed(shoppingListItem$WriteIn.getId(), shoppingListItem$WriteIn.getTitle()));
        return Unit.INSTANCE;
    }
}
