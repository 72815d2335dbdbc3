package app.shoppinglist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState

/**
 * Focus change lambda for a manual shopping list item: tracks focus and commits the text when focus is lost.
 *
 * Captures [manual], [isFocusedState], and [textState].
 */
class FocusChangeHandler(
    val isFocusedState: MutableState<Boolean>,
    val textState: MutableState<TextFieldValue>,
    val manual: OldSwiftlyShoppingListItemViewState.Manual,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val wasFocused = isFocusedState.value
        isFocusedState.value = focusState.isFocused
        // Commits the current text when a focused field loses focus, so tapping away saves it just
        // as the done key does.
        if (wasFocused && !focusState.isFocused) {
            manual.onDone(manual.itemId, textState.value.text)
        }
    }
}
