package com.caltano.platform.feature.componentlibrary.presentation.navigation

/**
 * Navigation model for showing a demo screen for a specific component.
 */
data class ComponentLibComponentDemo(
    val componentName: String,
) : ComponentLibScreen()
