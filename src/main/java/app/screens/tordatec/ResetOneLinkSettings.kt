/*
 * Switches the settings to a fresh OneLink, closing the flag and clearing the text field.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class ResetOneLinkSettings(
  private val flag: MutableState<Boolean>,
  private val linkTypeState: MutableState<TordaTecSettingsState>,
  private val textState: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    flag.value = false
    // Only appShortName carries over from the previous link type; the two remaining constructor
    // arguments start as empty strings.
    linkTypeState.value = linkTypeState.value.copy(
      linkType = LinkType.OneLink(
      linkTypeState.value.linkType.appShortName,
      "",
      "",
    ),
    )
    textState.value = ""
  }
}
