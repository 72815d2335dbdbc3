/*
 * Redraws the qualified part of a shopping list item by passing the stored changed mask, the
 * composer and two text view states, in field order, to updateQualified, and returns its result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ShoppingListItemTwoTextContent implements Function2 {
    public final SwiftlyTextViewState firstText;
    public final SwiftlyTextViewState secondText;
    public final int changed;

    public ShoppingListItemTwoTextContent(SwiftlyTextViewState firstText, SwiftlyTextViewState secondText, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyTextViewState swiftlyTextViewState = this.secondText;
        // The mask goes over raw, and the flags integer supplied to invoke is cast but otherwise
        // unused.
        return SwiftlyShoppingListItemKt.updateQualified(this.changed, composer, this.firstText, swiftlyTextViewState);
    }
}
