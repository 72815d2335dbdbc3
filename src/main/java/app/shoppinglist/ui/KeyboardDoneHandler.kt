package app.shoppinglist.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState

/**
 * Keyboard action lambda for a manual shopping list item: commits the text and clears focus.
 *
 * Captures [manual], [focusedState], [textState], and [focusOwner].
 */
class KeyboardDoneHandler(
    val manual: OldSwiftlyShoppingListItemViewState.Manual,
    val focusedState: MutableState<Boolean>,
    val focusOwner: FocusManager,
    val textState: MutableState<TextFieldValue>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope): Unit {
        manual.onDone(manual.itemId, textState.value.text)
        // The flag is lowered here too, not only through a focus callback.
        focusedState.value = false
        // force clears focus even when the focused node asks to keep it.
        focusOwner.clearFocus(force = true)
    }
}
