package ui.pips;

import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState;

import kotlin.jvm.functions.Function0;

/**
 * Reads the captured pips view state's current page index when invoked, rather than storing the
 * value at construction.
 */
public final class PipsStateSelector implements Function0 {
    public final SwiftlyPipsViewState viewState;

    public PipsStateSelector(SwiftlyPipsViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public Object invoke() {
        return viewState.getCurrentPageIndex();
    }
}
