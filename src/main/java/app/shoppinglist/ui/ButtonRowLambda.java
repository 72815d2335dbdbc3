/*
 * Stores the arguments for one input-row call and replays them when invoked with a Composer.
 * invoke takes the Composer from its first argument and checks that the second is an Integer. It
 * then passes the stored flags, modifier, button, icon, text input, text and callback to
 * SwiftlyShoppingListItemKt.inputRowContent. All fields are final, so repeated calls reuse the
 * same captured values.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowLambda implements Function2 {
    public final SwiftlyButtonViewState button;
    public final SwiftlyIconViewState icon;
    public final Modifier modifier;
    public final SwiftlyTextViewState text;
    public final Function0 callback;
    public final SwiftlyTextInputViewState.Bare textInput;
    public final int changed;

    /**
     * Parameters arrive in a different order (icon, modifier, text, textInput, button, callback)
     * from the one inputRowContent takes, so callers must follow this constructor's order.
     */
    public ButtonRowLambda(SwiftlyIconViewState swiftlyIconViewState, Modifier modifier, SwiftlyTextViewState swiftlyTextViewState, SwiftlyTextInputViewState.Bare bare, SwiftlyButtonViewState swiftlyButtonViewState, Function0 function0, int changed) {
        this.icon = swiftlyIconViewState;
        this.modifier = modifier;
        this.text = swiftlyTextViewState;
        this.textInput = bare;
        this.button = swiftlyButtonViewState;
        this.callback = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming Integer was only type-checked above, so null or a non-Integer throws. Its
        // value is discarded and this.changed is passed instead, and inputRowContent's return
        // value becomes invoke's result.
        return SwiftlyShoppingListItemKt.inputRowContent(this.changed, composer, this.modifier, this.button, this.icon, this.textInput, this.text, this.callback);
    }
}
