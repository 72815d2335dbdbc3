/*
 * Submits a manual shopping-list item. On each invoke it reads the current text from the shared
 * text-field state and passes the item's id and that text to the item's action callback.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManualSubmitLambda implements Function0 {
    public final OldSwiftlyShoppingListItemViewState.Manual manual;
    public final MutableState textFieldState;

    public ManualSubmitLambda(OldSwiftlyShoppingListItemViewState.Manual manual, MutableState mutableState) {
        this.manual = manual;
        this.textFieldState = mutableState;
    }

    @Override
    public final Object invoke() {
        OldSwiftlyShoppingListItemViewState.Manual manual = this.manual;
        // The state is read at call time, not at construction, so the text typed since this object
        // was made is what gets sent. Only the plain string is kept, and annotations are dropped.
        String text = ((TextFieldValue) this.textFieldState.getValue()).getAnnotatedString().getText();
        String itemId = manual.getItemId();
        manual.getOnActionClicked().invoke(itemId, text);
        return Unit.INSTANCE;
    }
}
