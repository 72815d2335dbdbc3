/*
 * Applies a chosen screen route. It closes the flag, stores the route together with empty path
 * arguments, and clears the text field.
 */
package app.screens.tordatec

import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.framework.config.tordatec.ScreenRoute

internal class LoadRouteSettings(
  private val flag: MutableState<Boolean>,
  private val settingsState: MutableState<TordaTecSettingsState>,
  private val route: ScreenRoute,
  private val textState: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    flag.value = false
    // Each {name} placeholder becomes a key with an empty value, so "a/{id}/b/{x}" gives keys id
    // and x. "{}" yields no key, and repeated names collapse to one key.
    settingsState.value = settingsState.value.copy(
      screenRoute = route,
      pathArguments = route.value.split("{")
        .drop(1)
        .map { it.split("}").first() }
        .toMutableList()
        .filter { it.isNotEmpty() }
        .associateWith { "" },
    )
    textState.value = ""
  }
}
