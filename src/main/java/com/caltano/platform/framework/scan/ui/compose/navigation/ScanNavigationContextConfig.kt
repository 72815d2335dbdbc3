package com.caltano.platform.framework.scan.ui.compose.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.tabnavigation.TabConfig

/**
 * Describes the scan tab for tab navigation. It binds the tab to TabConfig.SCAN under the route
 * "scan". When the graph is built, it adds both the scan and the products navigation. It maps a
 * start-scanner event to the scanner destination and supplies a default start event whose purpose
 * is product search.
 */
public class ScanNavigationContextConfig : TabNavigationContextConfig {

    // region TabNavigationContextConfig

    override val tabConfig: TabConfig = TabConfig.SCAN

    /**
     * Derived from tabConfig on each read, so the context always matches the tab.
     */
    override val navigationContext: NavigationContext
        get() = tabConfig.navigationContext

    override val route: String = "scan"

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // The scan graph receives the caller's start destination.
        navGraphBuilder.addScanNavigation(
            navigationRouter = navigationRouter,
            startDestination = startDestination
        )
        // Products routes are added to this same graph builder, so they belong to the scan tab's
        // graph.
        navGraphBuilder.addProductsNavigation(
            navigationRouter = navigationRouter
        )
    }

    /**
     * Only StartScannerScreen events map to a destination; null is returned for every other event.
     */
    override fun getDestination(
        externalEvent: ExternalEvent
    ): NavigationDestination? = when (externalEvent) {
        is ScanNavigationStartEvent.StartScannerScreen -> ScanDestination.Scanner
        else -> null
    }

    /**
     * Returns one stored event per instance, with purpose ProductSearch.
     */
    override val defaultStartEvent: ExternalEvent
        get() = startEvent

    // endregion

    // region Start Event Config

    private val startEvent: ScanNavigationStartEvent.StartScannerScreen =
        ScanNavigationStartEvent.StartScannerScreen(purpose = ScanPurpose.ProductSearch)

    // endregion

}
