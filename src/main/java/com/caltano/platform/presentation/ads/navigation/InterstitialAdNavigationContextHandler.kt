/*
 * Ties the interstitial ad navigation context to its start event, so only StartInterstitialAd is
 * accepted and that same event is reported as the one to start with. The router is taken as a
 * supplier rather than an instance.
 */
package com.caltano.platform.presentation.ads.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

internal class InterstitialAdNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : NavigationContextHandler {
    override val navigationContext: NavigationContext
        get() = InterstitialAdNavigationContext.INSTANCE

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is InterstitialAdNavigationStartEvent.StartInterstitialAd
    }
    override val startEvent: ExternalEvent
        get() = InterstitialAdNavigationStartEvent.StartInterstitialAd
}
