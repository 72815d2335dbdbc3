/*
 * Checks typed text against the view state's optional maximum length, then stores it and notifies
 * either the Bare variant's own action or the supplied callback.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

class TextValueChangeLambda(
  private val inputState: SwiftlyTextInputViewState,
  private val valueState: MutableState<String>,
  private val onValueChanged: (String) -> Unit
) : (String) -> Unit {
  override fun invoke(value: String) {
    when (inputState) {
      else -> {
        // A null maxLength allows any length. With maxLength 5, a 6-character value is dropped, so
        // neither the state nor any callback sees it and the field keeps its previous text.
        if (
          inputState.maxLength == null ||
          value.length <= inputState.maxLength!!
        ) {
          valueState.value = value
          // Bare variants get only their textChangedAction, and onValueChanged is called for every
          // other variant.
          when (inputState) {
            is SwiftlyTextInputViewState.Bare -> {
              inputState.textChangedAction(value)
            }
            else -> {
              onValueChanged(value)
            }
          }
        }
      }
    }
  }
}
