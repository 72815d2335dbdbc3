/*
 * Reports a tap on a selection by passing the view state's own id to its onTapped callback and
 * returning Unit, discarding whatever the callback returns.
 */
package app.ui.selection;

import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionTapHandler implements Function0 {
    public final SwiftlySelectionViewState state;

    public SelectionTapHandler(SwiftlySelectionViewState swiftlySelectionViewState) {
        this.state = swiftlySelectionViewState;
    }

    @Override
    public final Object invoke() {
        this.state.getOnTapped().invoke(this.state.getId());
        return Unit.INSTANCE;
    }
}
