/*
 * Handles the keyboard's search action by hiding the soft keyboard, clearing focus, and then
 * submitting the view state's current text through onSearch.
 */
package app.compose.searchbar

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

internal class SearchImeActionHandler(
    val keyboardController: SoftwareKeyboardController?,
    val focusOwner: FocusOwner,
    val viewState: SwiftlySearchBarViewState
) : (KeyboardActionRunner) -> Unit {

    override fun invoke(keyboardActions: KeyboardActionRunner) {
        // The controller is nullable, and when it is absent only the hiding step is skipped.
        keyboardController?.hide()
        focusOwner.clearFocus()
        // The text is read when the action fires rather than when the handler is built.
        viewState.onSearch(viewState.text)
    }
}
