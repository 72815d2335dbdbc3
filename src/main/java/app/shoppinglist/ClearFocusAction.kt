/*
 * Dismiss action: hides the software keyboard when a controller exists, then forces focus off the
 * whole focus owner, leaving in the exit direction.
 */
package app.shoppinglist

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAction(
    @JvmField val keyboardController: SoftwareKeyboardController?,
    @JvmField val focusOwner: FocusOwner,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusOwner.clearFocus(force = true, refreshFocusEvents = true, clearOwnerFocus = true, focusDirection = FocusDirection.Exit)
    }
}
