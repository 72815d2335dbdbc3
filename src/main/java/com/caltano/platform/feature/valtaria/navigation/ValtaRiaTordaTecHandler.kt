/*
 * Maps TordaTec routes to ValtaRia events for the home navigation context, through a router of
 * type ValtaRiaNavigationRouter. Only in internal builds does the SETTINGS route yield
 * LoadValtaRiaScreen. Every other route, and every route in other builds, yields null.
 */
package com.caltano.platform.feature.valtaria.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

class ValtaRiaTordaTecHandler(
    private val appConfigurationProvider: AppConfigurationProvider,
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<ValtaRiaNavigationRouter> {
    override val navigationRouterType: KClass<ValtaRiaNavigationRouter> = ValtaRiaNavigationRouter::class

    /**
     * Registered under the home context, not ValtaRiaNavigationContext.
     */
    override val navigationContext: NavigationContext = HomeNavigationContext.instance

    /**
     * This compares for equality with the object, so LoadViewRoutingLinksScreen is not claimed
     * here, unlike in the context handler, which accepts every subtype.
     */
    override fun canHandle(externalEvent: ExternalEvent) =
        externalEvent == ValtaRiaNavigationEvent.LoadValtaRiaScreen

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        // The routing link tool is only reachable in internal builds.
        val isInternalCode = (appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.isInternalBuild
        // For example, an internal build with route SETTINGS returns LoadValtaRiaScreen, while the
        // same route in a non-internal build returns null.
        return when {
            isInternalCode -> when (tordaTec.route) {
                ScreenRoute.SETTINGS -> ValtaRiaNavigationEvent.LoadValtaRiaScreen
                else -> null
            }

            else -> null
        }
    }
}
