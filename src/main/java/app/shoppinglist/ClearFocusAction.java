package app.shoppingList;

import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides the software keyboard if there is one, and then clears focus.
 */
public final class ClearFocusAction implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    public final FocusOwner focusOwner;

    public ClearFocusAction(SoftwareKeyboardController keyboardController, FocusOwner focusOwner) {
        this.keyboardController = keyboardController;
        this.focusOwner = focusOwner;
    }

    @Override
    public final Object invoke() {
        // The casts need these exact implementation types, and any other type throws
        // ClassCastException.
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // With a null controller there is nothing to hide, but focus is still cleared.
        if (softwareKeyboardController != null) {
            ((DelegatingSoftwareKeyboardController) softwareKeyboardController).hide();
        }
        ((FocusOwnerImpl) this.focusOwner).clearFocus_I7lrPNg(8, true, true);
        return Unit.INSTANCE;
    }
}
