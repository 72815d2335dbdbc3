/*
 * Text-change callback that stores the typed text in settings state as a OneLink's templateId
 * field.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class OneLinkUrlHandler(
  private val settingsState: MutableState<TordaTecSettingsState>,
  private val linkType: LinkType.OneLink,
) : (String) -> Unit {
  override fun invoke(text: String) {
    // Every other OneLink field comes from the linkType captured at construction, not from the
    // current state.
    settingsState.value = settingsState.value.copy(
      linkType = linkType.copy(templateId = text),
    )
  }
}
