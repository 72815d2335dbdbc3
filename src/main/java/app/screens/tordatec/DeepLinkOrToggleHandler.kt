/*
 * Shared callback whose caseIndex picks its meaning. Case 0 writes a text value into settings
 * state as a DeepLink's app short name. Any other value forwards a Boolean toggle for the config
 * key held in item to a configuration view model.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class DeepLinkOrToggleHandler(
  private val caseIndex: Int,
  private val target: Any?,
  private val item: Any?,
) : (Any?) -> Unit {
  override fun invoke(receiver: Any?) {
    when (caseIndex) {
      0 -> {
        receiver as String
        val state = target as MutableState<TordaTecSettingsState>
        // The DeepLink that gets copied is the captured item, so its other fields are the ones
        // from construction time.
        state.value = state.value.copy(
          linkType = (item as LinkType.DeepLink).copy(appShortName = receiver),
        )
      }
      else -> {
        // Throws ClassCastException unless the receiver is a Boolean and item is a String.
        receiver as Boolean
        (target as DefaultMutableConfigurationViewModel).onIntent(
          MutableConfigurationIntent.OnToggleChange(item as String, receiver),
        )
      }
    }
  }
}
