package com.caltano.platform.framework.scan.ui.compose.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the scan graph.
 */
sealed class ScanDestination(override val route: String, override val name: String) : NavigationDestination {

    /** Its route is "scan" while its name is "scan/scan": don't use one in place of the other. */
    data object Scanner : ScanDestination("scan", "scan/scan")
}
