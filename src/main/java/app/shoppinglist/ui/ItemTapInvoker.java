/*
 * Runs the item tap action held by a shopping list item state and returns Unit, dropping whatever
 * that action returns.
 */
package app.shoppinglist.ui;

import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemTapInvoker implements Function0 {
    public final SwiftlyShoppingListItemViewState state;

    public ItemTapInvoker(SwiftlyShoppingListItemViewState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The action is read from the state at call time, not when the instance is built.
        this.state.getItemTapAction().invoke();
        return Unit.INSTANCE;
    }
}
