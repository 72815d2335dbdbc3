/*
 * Forwards a captured SKU style and change flags to SwiftlyShoppingListItemKt.skuStyleContent
 * whenever it is invoked with a Composer and an Integer.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemSKUStyle;

import kotlin.jvm.functions.Function2;

public final class SkuStyleLambda implements Function2 {
    public final SwiftlyShoppingListItemSKUStyle skuStyle;
    public final int changed;

    public SkuStyleLambda(SwiftlyShoppingListItemSKUStyle swiftlyShoppingListItemSKUStyle, int changed) {
        this.skuStyle = swiftlyShoppingListItemSKUStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The received Integer is discarded after the type check, and the stored flags are passed
        // unchanged.
        return SwiftlyShoppingListItemKt.skuStyleContent(this.changed, composer, this.skuStyle);
    }
}
