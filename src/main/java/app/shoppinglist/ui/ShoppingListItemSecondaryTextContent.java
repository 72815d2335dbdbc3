/*
 * Redraws the discount part of a shopping list item by passing the stored mask, the composer and
 * two text view states, in field order, to updateDiscount, and returns its result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ShoppingListItemSecondaryTextContent implements Function2 {
    public final SwiftlyTextViewState firstText;
    public final SwiftlyTextViewState secondText;
    public final int changed;

    public ShoppingListItemSecondaryTextContent(SwiftlyTextViewState firstText, SwiftlyTextViewState secondText, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyTextViewState swiftlyTextViewState = this.secondText;
        // The mask is sent as stored, and the flags integer given to invoke is cast but otherwise
        // ignored.
        return SwiftlyShoppingListItemKt.updateDiscount(this.changed, composer, this.firstText, swiftlyTextViewState);
    }
}
