/*
 * Ties focus changes to autofill: gaining focus requests autofill for the node, and losing focus
 * cancels it.
 */
package app.ui.input

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

@OptIn(ExperimentalComposeUiApi::class)
class AutofillFocusLambda(
  private val autofill: Autofill?,
  private val autofillNode: AutofillNode
) : (FocusState) -> Unit {
  override fun invoke(focusState: FocusState) {
    // When the autofill service is null, both calls are skipped, and focus changes then have no
    // autofill effect.
    autofill?.run {
      if (focusState.isFocused) {
                  requestAutofillForNode(autofillNode)
              } else {
                  cancelAutofillForNode(autofillNode)
              }
    }
  }
}
