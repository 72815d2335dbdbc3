/*
 * Home-screen external events: a component tap carrying its componentName, and a share sheet demo
 * tap with no data.
 */
package com.caltano.platform.feature.componentlibrary.presentation.home

import com.caltano.platform.framework.mvi.ExternalEvent

open class ComponentLibraryHomeExternalEvent : ExternalEvent {
    data class DidClickOnComponent(val componentName: String) :
        ComponentLibraryHomeExternalEvent()

    data object DidClickOnShareSheetDemo : ComponentLibraryHomeExternalEvent()
}
