/*
 * Redraws the discount-qualified part of a shopping list item from three text view states. They go
 * to updateDiscountQualified in field order, after the stored mask and the composer, and that
 * call's result is returned.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ShoppingListItemThreeTextContent implements Function2 {
    public final SwiftlyTextViewState firstText;
    public final SwiftlyTextViewState secondText;
    public final SwiftlyTextViewState thirdText;
    public final int changed;

    public ShoppingListItemThreeTextContent(SwiftlyTextViewState firstText, SwiftlyTextViewState secondText, SwiftlyTextViewState thirdText, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyTextViewState swiftlyTextViewState = this.thirdText;
        // The mask is passed without setting bit 0 or calling updateChangedFlags. The flags
        // integer handed to invoke is only type-checked and is not forwarded.
        return SwiftlyShoppingListItemKt.updateDiscountQualified(this.changed, composer, this.firstText, this.secondText, swiftlyTextViewState);
    }
}
