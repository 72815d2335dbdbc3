package com.caltano.platform.feature.componentlibrary.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/** Opens the component library (from the debug menu or its routing link). */
sealed class ComponentLibNavigationEvent : ExternalEvent {
    data object LoadComponentLibScreen : ComponentLibNavigationEvent()
}
