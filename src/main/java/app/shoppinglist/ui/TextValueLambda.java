/*
 * Replays a text-value item call. It passes the captured
 * OldSwiftlyShoppingListItemViewState$TextValue, modifier and change flags to
 * OldSwiftlyShoppingListItemKt.textValueContent with the Composer it receives.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$TextValue;

import kotlin.jvm.functions.Function2;

public final class TextValueLambda implements Function2 {
    public final OldSwiftlyShoppingListItemViewState$TextValue textValue;
    public final Modifier modifier;
    public final int changed;

    public TextValueLambda(OldSwiftlyShoppingListItemViewState$TextValue textValue, Modifier modifier, int changed) {
        this.textValue = textValue;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // A null or non-Integer second argument fails the check above before this runs. The stored
        // flags are passed without bit 0 being set, and the callee's result is returned.
        return OldSwiftlyShoppingListItemKt.textValueContent(this.changed, composer, this.modifier, this.textValue);
    }
}
