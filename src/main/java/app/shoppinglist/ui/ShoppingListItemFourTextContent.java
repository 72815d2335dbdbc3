/*
 * Redraws a weekly ad section of a shopping list item from four text view states. It passes them
 * in field order, after the stored changed mask and the composer, to updateWeeklyAd and returns
 * that call's result.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ShoppingListItemFourTextContent implements Function2 {
    public final SwiftlyTextViewState firstText;
    public final SwiftlyTextViewState secondText;
    public final SwiftlyTextViewState thirdText;
    public final SwiftlyTextViewState fourthText;
    public final int changed;

    public ShoppingListItemFourTextContent(SwiftlyTextViewState firstText, SwiftlyTextViewState secondText, SwiftlyTextViewState thirdText, SwiftlyTextViewState fourthText, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        SwiftlyTextViewState swiftlyTextViewState = this.fourthText;
        // The mask goes over raw, with no bit 0 and no updateChangedFlags step. The flags integer
        // from invoke is only type-checked and does not reach updateWeeklyAd.
        return SwiftlyShoppingListItemKt.updateWeeklyAd(this.changed, composer, this.firstText, this.secondText, this.thirdText, swiftlyTextViewState);
    }
}
