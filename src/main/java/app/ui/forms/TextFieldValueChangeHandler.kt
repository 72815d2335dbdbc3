/*
 * Text-change handler that stores the new value in Compose state first and then passes the same
 * value on to onValueChange.
 */
package app.ui.forms

import androidx.compose.runtime.MutableState

internal class TextFieldValueChangeHandler(
    private val state: MutableState<String>,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        state.value = newValue
        onValueChange(newValue)
    }
}
