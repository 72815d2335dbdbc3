package app.shoppingList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.shoppinglist.screen.ShoppingListSectionsKt;
import com.caltano.platform.ui.componentCore.InContentAlertViewState;
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel;
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ShoppingListSections again with the captured item state, view model
 * and alert state.
 */
public final class ShoppingListSectionsLambda implements Function2 {
    public final int $$changed;
    public final InContentAlertViewState.Error $alertState;
    public final ShoppingListItemsViewModel $viewModel;
    public final ShoppingListItemsViewState $viewState;

    public ShoppingListSectionsLambda(ShoppingListItemsViewState shoppingListItemsViewState, ShoppingListItemsViewModel shoppingListItemsViewModel, InContentAlertViewState.Error inContentAlertViewState$Error, int i) {
        this.$viewState = shoppingListItemsViewState;
        this.$viewModel = shoppingListItemsViewModel;
        this.$alertState = inContentAlertViewState$Error;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the restarted call to run and not be skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ShoppingListItemsViewState shoppingListItemsViewState = this.$viewState;
        ShoppingListItemsViewModel shoppingListItemsViewModel = this.$viewModel;
        InContentAlertViewState.Error inContentAlertViewState$Error = this.$alertState;
        // Argument order is view state, view model, alert, then composer and the adjusted flags.
        // It must match the callee's parameters.
        ShoppingListSectionsKt.ShoppingListSections(shoppingListItemsViewState, shoppingListItemsViewModel, inContentAlertViewState$Error, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
