/*
 * Runs the view state's text-field-pressed callback with no arguments, fetching it from the view
 * state each time the handler fires.
 */
package app.compose.searchbar;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnTextFieldPressedAction implements Function0 {
    public final SwiftlySearchBarViewState viewState;

    public OnTextFieldPressedAction(SwiftlySearchBarViewState swiftlySearchBarViewState) {
        this.viewState = swiftlySearchBarViewState;
    }

    @Override
    public final Object invoke() {
        this.viewState.getOnTextFieldPressed().invoke();
        return Unit.INSTANCE;
    }
}
