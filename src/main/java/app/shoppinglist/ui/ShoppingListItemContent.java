/*
 * Redraws a shopping list item by calling SwiftlyShoppingListItem with the captured state,
 * modifier, changed mask and defaults mask. The flags integer given to invoke is only cast, and
 * the stored mask is sent instead.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingListItemContent implements Function2 {
    public final SwiftlyShoppingListItemViewState state;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed through unchanged as the last argument on every invoke, unlike changed, which is
     * adjusted first.
     */
    public final int defaults;

    public ShoppingListItemContent(SwiftlyShoppingListItemViewState state, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the changed mask before updateChangedFlags, so a stored 4 is handed
        // to that call as 5.
        SwiftlyShoppingListItemKt.SwiftlyShoppingListItem(this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
