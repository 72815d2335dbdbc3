/*
 * Applies each edit in a fixed order: the cursor state takes the selection start, the text field
 * state takes the whole value, and then the view state receives the new text.
 */
package app.compose.searchbar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

class SearchTextValueChangeHandler(
    val cursorState: MutableIntState,
    val textState: MutableState<TextFieldValue>,
    val viewState: SwiftlySearchBarViewState
) : (TextFieldValue) -> Unit {

    override fun invoke(textFieldValue: TextFieldValue) {
        // When a range is selected, only its start is kept. For example, a selection of 2..5
        // stores 2.
        cursorState.intValue = textFieldValue.selection.start
        textState.value = textFieldValue
        viewState.onValueChanged(textFieldValue.text)
    }
}
