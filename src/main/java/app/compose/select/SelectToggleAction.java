/*
 * Flips a select control by sending the opposite of its checked value to the state's change
 * callback.
 */
package app.compose.select;

import com.caltano.platform.ui.componentCore.SwiftlySelectViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectToggleAction implements Function0 {
    public final SwiftlySelectViewState state;

    public SelectToggleAction(SwiftlySelectViewState swiftlySelectViewState) {
        this.state = swiftlySelectViewState;
    }

    @Override
    public final Object invoke() {
        // Both getters are read at call time, so checked true sends false.
        this.state.getOnCheckedChange().invoke(!this.state.getChecked());
        return Unit.INSTANCE;
    }
}
