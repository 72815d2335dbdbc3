package app.compose.searchbar;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextResetAction implements Function0 {
    public final MutableState textFieldState;
    public final SwiftlySearchBarViewState viewState;

    public ClearTextResetAction(MutableState mutableState, SwiftlySearchBarViewState swiftlySearchBarViewState) {
        this.textFieldState = mutableState;
        this.viewState = swiftlySearchBarViewState;
    }

    @Override
    public final Object invoke() {
        // The text field is reset first, so it is already cleared when the callback runs.
        this.textFieldState.setValue(new TextFieldValue((String) null, 0L, 7));
        SwiftlySearchBarViewState swiftlySearchBarViewState = this.viewState;
        Function1<String, Unit> onClearTextIconClicked = swiftlySearchBarViewState.getOnClearTextIconClicked();
        // A null callback only skips notification, and the text is cleared either way. Otherwise
        // the callback receives the view state's id.
        if (onClearTextIconClicked != null) {
            onClearTextIconClicked.invoke(swiftlySearchBarViewState.getId());
        }
        return Unit.INSTANCE;
    }
}
