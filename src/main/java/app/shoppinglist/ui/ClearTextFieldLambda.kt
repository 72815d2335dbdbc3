/*
 * Clears the text field by replacing its state with an empty value, with the cursor at zero.
 */
package app.shoppinglist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ClearTextFieldLambda(@JvmField val textFieldState: MutableState<TextFieldValue>) : () -> Unit {
    override fun invoke() {
        textFieldState.value = TextFieldValue("")
    }
}
