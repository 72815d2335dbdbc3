/*
 * Places the screen route menu in a lazy list and passes the three state holders through
 * unchanged, so the menu works on settings, expansion and route-name state that the caller owns.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class ScreenRouteMenuItem(
    private val settingsState: MutableState<TordaTecSettingsState>,
    private val routeMenuExpanded: MutableState<Boolean>,
    private val routeName: MutableState<String>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ScreenRouteMenu(
            settingsState,
            routeMenuExpanded,
            routeName,
        )
    }
}
