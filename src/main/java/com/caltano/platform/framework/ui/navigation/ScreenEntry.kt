package com.caltano.platform.framework.ui.navigation

/**
 * A screen on a router's stack, with the title it was pushed with.
 */
data class ScreenEntry(
    val screen: NavigationScreen,
    val title: String? = null,
)
