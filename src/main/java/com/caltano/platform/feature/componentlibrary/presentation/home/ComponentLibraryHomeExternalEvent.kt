package com.caltano.platform.feature.componentlibrary.presentation.home

/**
 * Open base for home-screen external events. Subtypes are nested inside it.
 */
open class ComponentLibraryHomeExternalEvent {
    data class DidClickOnComponent(val componentName: String) :
        ComponentLibraryHomeExternalEvent()
}
