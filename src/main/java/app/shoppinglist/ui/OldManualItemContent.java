/*
 * Redraws a manual shopping list item by handing the stored mask, the composer, a MutableState and
 * the item state to updateManualListItem, and returns its result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$Manual;

import kotlin.jvm.functions.Function2;

public final class OldManualItemContent implements Function2 {
    public final OldSwiftlyShoppingListItemViewState$Manual item;
    /**
     * The same MutableState object is passed on every invoke, so any value written to it is seen
     * by later calls and by other holders of it.
     */
    public final MutableState state;
    public final int changed;

    public OldManualItemContent(OldSwiftlyShoppingListItemViewState$Manual item, MutableState state, int changed) {
        this.item = item;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        MutableState mutableState = this.state;
        return OldSwiftlyShoppingListItemKt.updateManualListItem(this.changed, composer, mutableState, this.item);
    }
}
