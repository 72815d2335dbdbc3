/*
 * Replays a full OldSwiftlyShoppingListItem call with the captured modifier, view state, change
 * flags and defaults mask. The Composer comes from the first argument, and the second argument is
 * only checked to be an Integer.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OldShoppingListItemLambda implements Function2 {
    public final OldSwiftlyShoppingListItemViewState viewState;
    public final Modifier modifier;
    public final int changed;
    /**
     * The defaults mask is passed through untouched, while only the changed flags are altered
     * before the call.
     */
    public final int defaults;

    public OldShoppingListItemLambda(Modifier modifier, OldSwiftlyShoppingListItemViewState oldSwiftlyShoppingListItemViewState, int changed, int defaults) {
        this.modifier = modifier;
        this.viewState = oldSwiftlyShoppingListItemViewState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so changed 0 becomes 1. The
        // result is always Unit.
        OldSwiftlyShoppingListItemKt.OldSwiftlyShoppingListItem(this.modifier, this.viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
