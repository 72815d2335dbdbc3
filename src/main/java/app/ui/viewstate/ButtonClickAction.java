/*
 * No-argument click handler that prefers the view state's own click callback and calls the
 * supplied fallback only when that callback is null.
 */
package app.ui.viewstate;

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickAction implements Function0 {       // ViewState's onClick or fallbackClick

    public final SwiftlyButtonViewState state;
    public final Function0 fallbackClick;

    public ButtonClickAction(SwiftlyButtonViewState state, Function0 fallbackClick) {
        this.state = state;
        this.fallbackClick = fallbackClick;
    }

    @Override
    public final Object invoke() {
        // Fetched at click time, not at construction.
        Function0<Unit> viewStateClick = state.getOnClick();
        if (viewStateClick != null) {
            viewStateClick.invoke();
        } else {
            // Reached only when onClick is null, so fallbackClick must not be null here.
            fallbackClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
