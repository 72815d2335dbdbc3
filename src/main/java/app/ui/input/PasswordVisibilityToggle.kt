/*
 * Toggles a secure text field between masked and plain text, keeping the visibility icon state in
 * step with the current transformation.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

class PasswordVisibilityToggle(
  private val visualTransformationState: MutableState<VisualTransformation>,
  private val visibilityIconState: MutableState<Any>,
  private val secureState: SwiftlyTextInputViewState.Secure
) : () -> Unit {
  override fun invoke() {
    // The None branch matches by equality, while the password branch matches any
    // PasswordVisualTransformation instance. Any other transformation leaves both states
    // unchanged.
    when (visualTransformationState.value) {
      VisualTransformation.None -> {
        // A new instance is created on each toggle, and the type check in the branch below still
        // matches it on the next call.
        visualTransformationState.value = PasswordVisualTransformation()
        visibilityIconState.value = secureState.visibilityOnIcon
      }
      is PasswordVisualTransformation -> {
        visualTransformationState.value = VisualTransformation.None
        visibilityIconState.value = secureState.visibilityOffIcon
      }
    }
  }
}
