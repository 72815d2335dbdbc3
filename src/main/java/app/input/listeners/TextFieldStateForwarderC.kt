package app.input.listeners

import androidx.compose.runtime.MutableState

/**
 * Stores the new text field value in the state and forwards it to onChange.
 */
class TextFieldStateForwarderC(
    val state: MutableState<String>,
    val onChange: (String) -> Unit,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // The state is written before onChange runs, so the callback already sees the new value.
        state.value = value
        onChange(value)
    }
}
