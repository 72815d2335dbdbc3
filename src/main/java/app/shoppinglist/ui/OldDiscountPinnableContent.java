/*
 * Draws either a discount list item or a pinnable container, chosen by kind, from two Object slots
 * whose meaning changes with kind. For kind 0, primary is the discount state and secondary is its
 * Modifier. For any other kind, primary is a Function0 and secondary is a composable lambda handed
 * to SwiftlyPinnableContainer. The flags integer given to invoke is only cast, and the stored
 * changed mask drives both calls.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlypinnablecontainer.SwiftlyPinnableContainerKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$Discount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OldDiscountPinnableContent implements Function2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final int changed;

    /**
     * Parameters arrive as primary, changed, kind, secondary, which is not the field order, so a
     * caller must match this order exactly.
     */
    public OldDiscountPinnableContent(Object primary, int changed, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changed;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                OldSwiftlyShoppingListItemViewState$Discount discount = (OldSwiftlyShoppingListItemViewState$Discount) primary;
                // The raw mask is passed with no bit 0 set.
                return OldSwiftlyShoppingListItemKt.updateDiscountListItem(changed, composer, (Modifier) secondary, discount);
            default:
                // Only this branch sets bit 0 and runs updateChangedFlags. The container takes the
                // flags and composer first, then the content lambda, then the Function0.
                SwiftlyPinnableContainerKt.SwiftlyPinnableContainer(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, (ComposableLambdaImpl) secondary, (Function0) primary);
                return Unit.INSTANCE;
        }
    }
}
