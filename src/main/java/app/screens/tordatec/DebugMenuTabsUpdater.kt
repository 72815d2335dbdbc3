/*
 * One function object covers two cases, chosen by caseIndex. Case 0 raises a Boolean flag on a
 * string event. Any other value recomputes the debug menu's top tabs from the view model's
 * configuration providers and returns the updated model state.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.debugmenu.presentation.DebugMenuModelState
import com.caltano.platform.feature.debugmenu.presentation.DefaultDebugMenuViewModel
import com.caltano.platform.feature.debugmenu.presentation.TopTab

internal class DebugMenuTabsUpdater(
  private val captured: Any?,
  private val caseIndex: Int,
) : (Any?) -> Any? {
  override fun invoke(receiver: Any?): Any? = when (caseIndex) {
    0 -> {
      // The cast only enforces that the receiver is a String; its content is ignored.
      receiver as String
      (captured as MutableState<Boolean>).value = true
      Unit
    }
    else -> {
      receiver as DebugMenuModelState
      // Tabs keep a fixed order, with Tools always added last. For example, if only feature flags
      // are present, the result is [FeatureFlags, Tools].
      val tabs = mutableListOf<TopTab>()
      if ((captured as DefaultDebugMenuViewModel).appConfigurationProvider.mutableConfigs().isNotEmpty()) {
          tabs.add(TopTab.AppConfigs)
      }
      if (captured.appConfigurationProvider.featureFlags().isNotEmpty()) {
          tabs.add(TopTab.FeatureFlags)
      }
      if (captured.internalConfigurationProvider.mutableConfigs().isNotEmpty()) {
          tabs.add(TopTab.InternalConfigs)
      }
      tabs.add(TopTab.Tools)
      receiver.copy(
        availableTopTabs = tabs.toList(),
      )
    }
  }
}
