/*
 * Ties the account onboarding navigation context to its start event, so a CompleteShopperAccount
 * start event, whatever its flag, selects this context and the router that the supplied provider
 * builds.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class AccountOnboardingNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    /**
     * The false argument is read by the router into changeContextOnComplete, so a flow started
     * from this default event ends by popping its screens rather than switching to the authorized
     * flow.
     */
    override val startEvent: ExternalEvent = AccountOnboardingStartEvent.CompleteShopperAccount(false)

    /**
     * Matches on type alone, so CompleteShopperAccount events carrying either flag value are
     * claimed here.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is AccountOnboardingStartEvent.CompleteShopperAccount

    override val navigationContext: NavigationContext
        get() = AccountOnboardingNavigationContext.INSTANCE
}
