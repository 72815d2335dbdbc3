/*
 * Switches the settings to a fresh AppLink, closing the flag and clearing the text field.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class ResetAppLinkSettings(
  private val flag: MutableState<Boolean>,
  private val linkTypeState: MutableState<TordaTecSettingsState>,
  private val textState: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    flag.value = false
    // Only appShortName survives from the previous link type, whatever kind that was; every other
    // field is dropped.
    linkTypeState.value = linkTypeState.value.copy(
      linkType = LinkType.AppLink(
      linkTypeState.value.linkType.appShortName,
    ),
    )
    textState.value = ""
  }
}
