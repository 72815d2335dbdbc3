/*
 * Forwards a captured qualified item state and modifier, with change flags, to
 * OldSwiftlyShoppingListItemKt.qualifiedContent when invoked with a Composer.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$Qualified;

import kotlin.jvm.functions.Function2;

public final class QualifiedLambda implements Function2 {
    public final OldSwiftlyShoppingListItemViewState$Qualified qualified;
    public final Modifier modifier;
    public final int changed;

    public QualifiedLambda(OldSwiftlyShoppingListItemViewState$Qualified qualified, Modifier modifier, int changed) {
        this.qualified = qualified;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The Integer argument was only type-checked, so null or a wrong type throws before this
        // call. The stored flags go in unchanged and qualifiedContent's result is returned.
        return OldSwiftlyShoppingListItemKt.qualifiedContent(this.changed, composer, this.modifier, this.qualified);
    }
}
