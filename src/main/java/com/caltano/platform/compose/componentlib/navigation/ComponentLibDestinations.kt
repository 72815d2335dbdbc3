package com.caltano.platform.compose.componentlib.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/** The component library graph's places, under the graph route addComponentLibNavigation builds. */
sealed class ComponentLibDestinations(override val name: String) : NavigationDestination {
    override val route: String get() = "componentlib"

    data object ComponentLibDemo : ComponentLibDestinations("componentlib/demo")
}
