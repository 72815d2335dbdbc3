package app.shoppinglist.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTextFieldLambda implements Function0 {
    public final MutableState textFieldState;

    public ClearTextFieldLambda(MutableState mutableState) {
        this.textFieldState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Writing a fresh value empties the field and recomposes every reader of this state.
        this.textFieldState.setValue(new TextFieldValue("", 0L, 6));
        return Unit.INSTANCE;
    }
}
