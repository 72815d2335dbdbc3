/*
 * Clear-icon action for a search bar: empties the shared text field, then notifies the view
 * state's clear callback.
 */
package app.compose.searchbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

class ClearTextResetAction(
    @JvmField val textFieldState: MutableState<TextFieldValue>,
    @JvmField val viewState: SwiftlySearchBarViewState,
) : () -> Unit {
    override fun invoke() {
        textFieldState.value = TextFieldValue()
        // Skipped when no callback is set; the bar's id tells the listener which bar was cleared.
        viewState.onClearTextIconClicked?.invoke(viewState.id)
    }
}
