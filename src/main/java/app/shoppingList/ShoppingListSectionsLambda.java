/*
 * Function2 that reruns ShoppingListSections with the captured items view state, items view model
 * and error alert state, then returns Unit. Each call recomputes the flag word from the captured
 * $$changed with bit 0 set, so the stored word itself is never modified.
 */
package app.shoppingList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.shoppinglist.screen.ShoppingListSectionsKt;
import com.caltano.platform.ui.componentCore.InContentAlertViewState;
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel;
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingListSectionsLambda implements Function2 {
    public final int $$changed;
    /**
     * Error alert passed straight through as the third argument of ShoppingListSections.
     */
    public final InContentAlertViewState.Error $alertState;
    public final ShoppingListItemsViewModel $viewModel;
    public final ShoppingListItemsViewState $viewState;

    public ShoppingListSectionsLambda(ShoppingListItemsViewState viewState, ShoppingListItemsViewModel viewModel, InContentAlertViewState.Error alertState, int changed) {
        this.$viewState = viewState;
        this.$viewModel = viewModel;
        this.$alertState = alertState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With a captured $$changed of 4, 4 | 1 is 5 before updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // No trailing int follows the flag word in this call.
        ShoppingListSectionsKt.ShoppingListSections(this.$viewState, this.$viewModel, this.$alertState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
