/*
 * Click handler for the search bar's clear-text icon. It reads the callback from the view state
 * each time it fires and passes the bar's id, so one callback can tell bars apart.
 */
package app.compose.searchbar;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextCallbackAction implements Function0 {
    public final SwiftlySearchBarViewState viewState;

    public ClearTextCallbackAction(SwiftlySearchBarViewState swiftlySearchBarViewState) {
        this.viewState = swiftlySearchBarViewState;
    }

    @Override
    public final Object invoke() {
        SwiftlySearchBarViewState swiftlySearchBarViewState = this.viewState;
        Function1<String, Unit> onClearTextIconClicked = swiftlySearchBarViewState.getOnClearTextIconClicked();
        // The callback is optional, so when it is null the click does nothing.
        if (onClearTextIconClicked != null) {
            onClearTextIconClicked.invoke(swiftlySearchBarViewState.getId());
        }
        return Unit.INSTANCE;
    }
}
