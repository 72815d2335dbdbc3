/*
 * Invoked as a no-argument function, it passes the row's id to the tap action read from the row
 * state, clears focus without forcing it and hides the keyboard when a controller is present.
 */
package app.ui.row;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RowTapAction implements Function0<Unit> {       // Row's tap action, then focus and keyboard handling

    public final SwiftlyRowViewState rowState;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;

    public RowTapAction(SwiftlyRowViewState rowState, FocusManager focusManager, SoftwareKeyboardController keyboardController) {
        this.rowState = rowState;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Unit invoke() {
        SwiftlyRowViewState state = rowState;
        // Runs before focus is cleared, so if the tap action throws, focus and keyboard are left
        // as they were.
        state.getTapAction().invoke(state.getId());
        // false is the force argument of clearFocus.
        focusManager.clearFocus(false);
        SoftwareKeyboardController software = keyboardController;
        // With no keyboard controller, only focus is cleared.
        if (software != null) {
            software.hide();
        }
        return Unit.INSTANCE;
    }
}
