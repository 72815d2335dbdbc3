/*
 * Registers the interstitial ad flow with the navigation framework. addNavigation nests a graph
 * under the route "interstitialAd" that holds a single composable destination. getDestination maps
 * only StartInterstitialAd events onto that destination. defaultStartEvent and navigationContext
 * tell the framework which event starts the flow and which context it belongs to.
 */
package com.caltano.platform.compose.interstitials.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationContext
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationStartEvent

internal class InterstitialNavigationContextConfig : NavigationContextConfig {
    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String
    ) {
        // The caller's startDestination names this nested graph's entry, and the only route added
        // inside it is "interstitialAd/InterstitialAd".
        val navGraph = NavGraphBuilder(navGraphBuilder.provider, startDestination, "interstitialAd")
            .apply {
                composable(route = "interstitialAd/InterstitialAd") {
                    InterstitialAdComposable(navigationRouter)
                }
            }
        // The route becomes reachable only once the built graph is added to the parent builder.
        navGraphBuilder.destination(navGraph)
    }

    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
        // Any other event type yields null, meaning this config has no destination for it.
        return if (externalEvent is InterstitialAdNavigationStartEvent.StartInterstitialAd) `InterstitialAdDestination$InterstitialAd`.instance else null
    }

    override val defaultStartEvent: ExternalEvent
        get() = InterstitialAdNavigationStartEvent.StartInterstitialAd
    override val navigationContext: NavigationContext
        get() = InterstitialAdNavigationContext.INSTANCE
}
