package app.ui.row;

import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.ui.focus.FocusClearer;

import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RowTapAction implements Function0 {       // Row's tap action, then focus and keyboard handling

    public final SwiftlyRowViewState rowState;
    public final FocusOwner focusOwner;
    public final SoftwareKeyboardController keyboardController;

    public RowTapAction(SwiftlyRowViewState rowState, FocusOwner focusOwner, SoftwareKeyboardController keyboardController) {
        this.rowState = rowState;
        this.focusOwner = focusOwner;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        SwiftlyRowViewState state = rowState;
        // The row's tap action gets the row id first. If it throws, focus and keyboard are left as
        // they were.
        state.getTapAction().invoke(state.getId());
        FocusClearer.clearFocus(focusOwner);
        SoftwareKeyboardController software = keyboardController;
        // With no keyboard controller, only focus is cleared. A controller that is not a
        // DelegatingSoftwareKeyboardController fails the cast.
        if (software != null) {
            ((DelegatingSoftwareKeyboardController) software).hide();
        }
        return Unit.INSTANCE;
    }
}
