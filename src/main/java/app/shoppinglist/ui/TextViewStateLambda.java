/*
 * Passes a captured text view state and change flags to SwiftlyShoppingListItemKt.textContent when
 * invoked with a Composer.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class TextViewStateLambda implements Function2 {
    public final SwiftlyTextViewState text;
    public final int changed;

    public TextViewStateLambda(SwiftlyTextViewState swiftlyTextViewState, int changed) {
        this.text = swiftlyTextViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The Integer argument only has its type checked, and this.changed is used as stored.
        return SwiftlyShoppingListItemKt.textContent(this.changed, composer, this.text);
    }
}
