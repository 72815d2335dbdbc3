package com.caltano.platform.framework.ui.navigation

import java.util.UUID

/**
 * A screen on a router's stack; [id] tells apart two entries of the same screen.
 */
data class ScreenEntry(
    val screen: NavigationScreen,
    val id: String = UUID.randomUUID().toString(),
)
