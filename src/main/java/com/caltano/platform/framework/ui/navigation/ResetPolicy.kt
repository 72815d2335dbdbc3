package com.caltano.platform.framework.ui.navigation

/**
 * What happens to a bottom tab's stack when the tab is selected again.
 */
enum class ResetPolicy {
    NONE,
}
