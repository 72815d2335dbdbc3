/*
 * Dismisses input on a keyboard action by hiding the software keyboard when a controller exists,
 * then force-clearing focus with an Exit direction.
 */
package focus

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardDismissAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusOwner: FocusOwner
) : (KeyboardActionRunner) -> Unit {
    override fun invoke(runner: KeyboardActionRunner) {
        keyboardController?.hide()
        // force clears focus even from a node that has captured it.
        focusOwner.clearFocus(force = true, refreshFocusEvents = true, clearOwnerFocus = true, focusDirection = FocusDirection.Exit)
    }
}
