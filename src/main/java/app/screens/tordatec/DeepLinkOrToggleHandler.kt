package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationIntent
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class DeepLinkOrToggleHandler(
  private val caseIndex: Int,
  private val captured0: Any?,
  private val captured1: Any?,
) : (Any?) -> Unit {
  override fun invoke(receiver: Any?) {
    when (caseIndex) {
      // receiver becomes appShortName on the captured DeepLink, so any other changes made to
      // linkType since capture are replaced.
      0 -> {
        receiver as String
        val state = captured0 as MutableState<TordaTecSettingsState>
        state.value = state.value.copy(
          linkType = (captured1 as LinkType.DeepLink).copy(appShortName = receiver),
        )
      }
      else -> {
        receiver as Boolean
        (captured0 as DefaultMutableConfigurationViewModel).onIntent(
          MutableConfigurationIntent.OnToggleChange(captured1 as String, receiver),
        )
      }
    }
  }
}
