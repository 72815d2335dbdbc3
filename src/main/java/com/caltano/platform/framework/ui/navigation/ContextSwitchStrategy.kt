package com.caltano.platform.framework.ui.navigation

/**
 * What happens to the other navigation contexts when a router switches to another one.
 */
enum class ContextSwitchStrategy {
    DEFAULT,
    FINISH_OTHERS,
    RESET_TARGET,
}
