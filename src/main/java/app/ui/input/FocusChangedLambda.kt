/*
 * Records focus in shared state for every input variant.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

class FocusChangedLambda(
  private val focusedState: MutableState<Boolean>,
  private val inputState: SwiftlyTextInputViewState
) : (FocusState) -> Unit {
  override fun invoke(it: FocusState) {
    focusedState.value = it.isFocused
    // Only the Bare variant also receives the focus flag through its own action; every other
    // variant ignores it.
    when (inputState) {
      is SwiftlyTextInputViewState.Bare -> {
        inputState.focusChangedAction(it.isFocused)
      }
      else -> {}
    }
  }
}
