/*
 * Handles an autofilled value by storing it in the field state before passing it on to the change
 * callback.
 */
package app.ui.input

import androidx.compose.runtime.MutableState

class AutofillValueLambda(
  private val valueState: MutableState<String>,
  private val onValueChanged: (String) -> Unit
) : (String) -> Unit {
  override fun invoke(autoFillValue: String) {
    valueState.value = autoFillValue
    onValueChanged(autoFillValue)
  }
}
