/*
 * Text-change callback that writes the typed text into shared settings state as an AppLink's app
 * short name.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class AppLinkChangeHandler(
  private val settingsState: MutableState<TordaTecSettingsState>,
  private val linkType: LinkType.AppLink,
) : (String) -> Unit {
  override fun invoke(text: String) {
    // Every other AppLink field comes from the linkType captured at construction, not from the
    // current state's linkType.
    settingsState.value = settingsState.value.copy(
      linkType = linkType.copy(appShortName = text),
    )
  }
}
