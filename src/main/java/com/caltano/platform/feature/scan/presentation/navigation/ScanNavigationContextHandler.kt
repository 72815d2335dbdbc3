/*
 * Binds the scan navigation context to the scanner start event, opening the scanner for product
 * search and exposing the shared ScanNavigationContext instance.
 */
package com.caltano.platform.feature.scan.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.navigation.DefaultNavigationContextRegistry

/**
 * Handles the [ScanNavigationContext].
 */
public class ScanNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {

    /**
     * The scanner opens for product search unless another purpose is supplied.
     */
    override val startEvent: ExternalEvent = ScanNavigationStartEvent.StartScannerScreen(
        purpose = ScanPurpose.ProductSearch,
    )

    /**
     * Any purpose is accepted; every other event type returns false.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        externalEvent is ScanNavigationStartEvent.StartScannerScreen

    override val navigationContext: NavigationContext
        get() = ScanNavigationContext.INSTANCE

    /**
     * Delegates to the interface's default registration.
     */
    override fun register(registry: DefaultNavigationContextRegistry) = super.register(registry)
}
