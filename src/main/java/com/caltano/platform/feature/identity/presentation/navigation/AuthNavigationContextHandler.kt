/*
 * Gathers four auth start event types under the auth navigation context. The onboarding router
 * switches here for login requests and expired SMS codes. A plain AuthNavigationStartEvent built
 * with its default arguments serves as the context's default start.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class AuthNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    override val startEvent: ExternalEvent = AuthNavigationStartEvent()

    /**
     * ResendCodeNavigationStartEvent is tested with "is" like the other types and is the event the
     * onboarding router sends when an SMS code expires.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is AuthNavigationStartEvent || externalEvent is OIDCAuthStartEvent || externalEvent is MagicLinkNavigationStartEvent || externalEvent is ResendCodeNavigationStartEvent

    override val navigationContext: NavigationContext
        get() = AuthNavigationContext.INSTANCE
}
