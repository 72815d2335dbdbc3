/*
 * Sets the shared Boolean flag to true on any text change, ignoring the text.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState

internal class FlagSetter(
  private val flag: MutableState<Boolean>,
) : (String) -> Unit {
  override fun invoke(text: String) {
    flag.value = true
  }
}
