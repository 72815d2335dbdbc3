/*
 * When a keyboard action fires, it hides the soft keyboard if a controller exists, clears focus,
 * and passes viewState.text to onSearch.
 */
package app.compose.searchbar

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

internal class SearchKeyboardActionHandler(
    val keyboardController: SoftwareKeyboardController?,
    val focusOwner: FocusOwner,
    val viewState: SwiftlySearchBarViewState
) : (KeyboardActionRunner) -> Unit {

    override fun invoke(keyboardActions: KeyboardActionRunner) {
        keyboardController?.hide()
        focusOwner.clearFocus()
        viewState.onSearch(viewState.text)
    }
}
