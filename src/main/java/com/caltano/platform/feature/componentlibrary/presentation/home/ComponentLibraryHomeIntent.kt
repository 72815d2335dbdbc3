package com.caltano.platform.feature.componentlibrary.presentation.home

/**
 * Open base for home-screen intents. OnComponentClicked carries the clicked component's name.
 */
open class ComponentLibraryHomeIntent {
    data class OnComponentClicked(val componentName: String) : ComponentLibraryHomeIntent()
}
