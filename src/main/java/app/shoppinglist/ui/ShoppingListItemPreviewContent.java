/*
 * Redraws the shopping list item preview. The only captured state is a changed mask.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingListItemPreviewContent implements Function2 {
    public final int changed;

    public ShoppingListItemPreviewContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are read with intValue and dropped. The stored mask, with bit 0 set,
        // is passed through updateChangedFlags, so a stored 0 becomes 1 before that call.
        SwiftlyShoppingListItemPreviewKt.SwiftlyShoppingListItemPreview(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
