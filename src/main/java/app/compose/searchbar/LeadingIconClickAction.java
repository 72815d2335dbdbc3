/*
 * Click handler for the search bar's leading icon. It fetches the optional callback from the view
 * state on every click and calls it with the bar's id.
 */
package app.compose.searchbar;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeadingIconClickAction implements Function0 {
    public final SwiftlySearchBarViewState viewState;

    public LeadingIconClickAction(SwiftlySearchBarViewState swiftlySearchBarViewState) {
        this.viewState = swiftlySearchBarViewState;
    }

    @Override
    public final Object invoke() {
        SwiftlySearchBarViewState swiftlySearchBarViewState = this.viewState;
        Function1<String, Unit> onLeadingIconClicked = swiftlySearchBarViewState.getOnLeadingIconClicked();
        // With no callback set, the click is silently ignored.
        if (onLeadingIconClicked != null) {
            onLeadingIconClicked.invoke(swiftlySearchBarViewState.getId());
        }
        return Unit.INSTANCE;
    }
}
