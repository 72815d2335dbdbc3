/*
 * Carries a screen entry, navigation type and a nullable delay.
 */
package com.caltano.platform.framework.ui.navigation

data class NavigationEvent(
    val screen: ScreenEntry,
    val navigationType: NavigationType,
    val delay: Long?
)
