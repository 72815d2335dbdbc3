/*
 * Redraws a discount-qualified list item by passing the stored changed mask, the composer, the
 * modifier and the item state to updateDiscountQualifiedListItem, and returns that call's result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$DiscountQualified;

import kotlin.jvm.functions.Function2;

public final class OldDiscountQualifiedContent implements Function2 {
    public final OldSwiftlyShoppingListItemViewState$DiscountQualified item;
    public final Modifier modifier;
    public final int changed;

    public OldDiscountQualifiedContent(OldSwiftlyShoppingListItemViewState$DiscountQualified item, Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Modifier modifier = this.modifier;
        // The mask is sent unmodified, with no bit 0 and no updateChangedFlags step. The flags
        // integer given to invoke is cast but otherwise unused.
        return OldSwiftlyShoppingListItemKt.updateDiscountQualifiedListItem(this.changed, composer, modifier, this.item);
    }
}
