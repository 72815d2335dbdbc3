/*
 * Redraws a single text value of a shopping list item by passing the stored changed mask, the
 * composer and one text view state to updateTextValue, and returns that call's result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ShoppingListItemSingleTextContent implements Function2 {
    public final SwiftlyTextViewState text;
    public final int changed;

    public ShoppingListItemSingleTextContent(SwiftlyTextViewState text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No bit 0 is set here. The flags integer from invoke is only cast, and the stored mask
        // goes over raw.
        return SwiftlyShoppingListItemKt.updateTextValue(this.changed, composer, this.text);
    }
}
