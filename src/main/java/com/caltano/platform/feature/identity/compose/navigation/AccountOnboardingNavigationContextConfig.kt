/*
 * Connects the account-onboarding flow to navigation in two halves. A context config names the
 * context, its default start event and its graph. An event handler pushes the flow's screens. The
 * config maps a start event to its first destination, while the handler maps each
 * AccountOnboardingScreen it receives to a destination route and navigates there. Both use
 * AccountOnboardingDestination, whose routes sit under the handler's "accountonboarding" route.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationContext
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingScreen
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingStartEvent
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Destinations of the "accountonboarding" graph (addAccountOnboardingNavigation registers them).
 */
sealed class AccountOnboardingDestination(override val route: String) : NavigationDestination {
    /**
     * name mirrors route, so a destination is identified by its path alone.
     */
    override val name: String
        get() = route

    data object CompleteShopperAccount : AccountOnboardingDestination("accountonboarding/complete-shopper-account")

    data object LinkLoyaltyId : AccountOnboardingDestination("accountonboarding/enter-loyalty-id")
}

/**
 * The account-onboarding context: completing the profile, then linking a loyalty id.
 */
class AccountOnboardingNavigationContextConfig : NavigationContextConfig {
    override val navigationContext: NavigationContext
        get() = AccountOnboardingNavigationContext.INSTANCE

    /**
     * getDestination maps this default event to CompleteShopperAccount, so a context started with
     * it opens that step.
     */
    override val defaultStartEvent: ExternalEvent
        get() = AccountOnboardingStartEvent.CompleteShopperAccount(changeContextOnComplete = true)

    /**
     * Only CompleteShopperAccount start events have a destination; any other external event gives
     * null.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? = when (externalEvent) {
        is AccountOnboardingStartEvent.CompleteShopperAccount -> AccountOnboardingDestination.CompleteShopperAccount
        else -> null
    }

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        navGraphBuilder.addAccountOnboardingNavigation(navigationRouter)
    }
}

/**
 * Opens the onboarding screens the account-onboarding router pushes in the "accountonboarding" graph.
 */
class AccountOnboardingNavigationEventHandler : BaseNavigationEventHandler() {
    override val route: String
        get() = "accountonboarding"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is AccountOnboardingScreen

    /**
     * Returns false without navigating for a screen it has no destination for, and true once
     * navigateSafe was called.
     */
    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        val destination = when (entry.screen) {
            AccountOnboardingScreen.CompleteShopperAccount -> AccountOnboardingDestination.CompleteShopperAccount
            AccountOnboardingScreen.LinkLoyaltyId -> AccountOnboardingDestination.LinkLoyaltyId
            else -> return false
        }
        navController.navigateSafe(destination.route)
        return true
    }
}
