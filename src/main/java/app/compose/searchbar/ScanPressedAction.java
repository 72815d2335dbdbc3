/*
 * Runs the view state's scan-pressed callback with no arguments, reading it from the view state at
 * the moment of the press.
 */
package app.compose.searchbar;

import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanPressedAction implements Function0 {
    public final SwiftlySearchBarViewState viewState;

    public ScanPressedAction(SwiftlySearchBarViewState swiftlySearchBarViewState) {
        this.viewState = swiftlySearchBarViewState;
    }

    @Override
    public final Object invoke() {
        this.viewState.getOnScanPressed().invoke();
        return Unit.INSTANCE;
    }
}
