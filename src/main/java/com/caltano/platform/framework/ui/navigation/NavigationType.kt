package com.caltano.platform.framework.ui.navigation

/**
 * How a navigation event changes the screen stack.
 */
enum class NavigationType {
    FULL_SCREEN,
    DISMISS,
    POP_TO,
}
