package com.caltano.platform.feature.componentlibrary.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The component library's screens: its home list, one component's samples, the share sheet demo. */
sealed class ComponentLibScreen : NavigationScreen {
    override val screenName: ScreenName? get() = null

    data object ComponentLibDemo : ComponentLibScreen()

    data object ShareSheetDemo : ComponentLibScreen()
}
