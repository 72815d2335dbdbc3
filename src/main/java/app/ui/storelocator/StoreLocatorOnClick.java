/*
 * Acts as a click handler that forwards each invocation to the view state's own `onClick` function
 * and returns `Unit`.
 */
package app.ui.storelocator;

import com.caltano.platform.ui.componentCore.SwiftlyStoreLocatorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreLocatorOnClick implements Function0 {
    public final SwiftlyStoreLocatorViewState viewState;

    public StoreLocatorOnClick(SwiftlyStoreLocatorViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public final Object invoke() {
        // `getOnClick` is read at invoke time, so the handler present when the click happens runs.
        this.viewState.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}
