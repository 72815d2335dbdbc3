/*
 * Builds the initial text field state from the view state's text, with a collapsed selection
 * placed after the last character.
 */
package app.compose.searchbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

class SearchTextFieldStateInitializer(
    val viewState: SwiftlySearchBarViewState
) : () -> MutableState<TextFieldValue> {

    override fun invoke(): MutableState<TextFieldValue> {
        // For the text "milk" the length is 4, which gives TextRange(4, 4), a cursor placed after
        // the final character with nothing selected.
        val textLength = viewState.text.length
        return mutableStateOf(
            TextFieldValue(
                text = viewState.text,
                // put the cursor at the very end
                selection = TextRange(textLength, textLength)
            )
        )
    }
}
