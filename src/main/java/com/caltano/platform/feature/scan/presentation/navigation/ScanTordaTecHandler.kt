/*
 * Maps TordaTec routes onto the scan feature. A SCANNER route becomes a product-search scanner
 * start event, which this handler also accepts, and the resulting navigation is tied to
 * ScanNavigationContext and served by ScanNavigationRouter.
 */
package com.caltano.platform.feature.scan.presentation.navigation

import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import kotlin.reflect.KClass

public class ScanTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<ScanNavigationRouter> {

    /**
     * Matches the event getExternalEvent produces, so a SCANNER route yields an event this handler
     * accepts.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        externalEvent is ScanNavigationStartEvent.StartScannerScreen

    /**
     * The uri argument is not read; only the route decides, and any route other than SCANNER
     * yields null.
     */
    override fun getExternalEvent(
        tordaTec: TordaTec,
        uri: String,
    ): ExternalEvent? = when (tordaTec.route) {
        ScreenRoute.SCANNER -> ScanNavigationStartEvent.StartScannerScreen(
            purpose = ScanPurpose.ProductSearch,
        )
        else -> null
    }

    override val navigationContext: NavigationContext
        get() = ScanNavigationContext.INSTANCE

    /**
     * Names the router class whose processStartEvent pushes the scanner.
     */
    override val navigationRouterType: KClass<ScanNavigationRouter>
        get() = ScanNavigationRouter::class
}
