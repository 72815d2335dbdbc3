package com.caltano.platform.feature.debugmenu.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/** Opens the debug menu (internal builds only). */
sealed class DebugMenuNavigationStartEvent : ExternalEvent {
    data object StartDebugMenu : DebugMenuNavigationStartEvent()
}
