package com.caltano.platform.feature.componentlibrary.presentation.home

import com.caltano.platform.framework.mvi.Intent

/**
 * Open base for home-screen intents. OnComponentClicked carries the clicked component's name.
 */
open class ComponentLibraryHomeIntent : Intent {
    data class OnComponentClicked(val componentName: String) : ComponentLibraryHomeIntent()

    /** The share sheet row, which is no component, was tapped. */
    data object OnShareSheetDemoClicked : ComponentLibraryHomeIntent()
}
