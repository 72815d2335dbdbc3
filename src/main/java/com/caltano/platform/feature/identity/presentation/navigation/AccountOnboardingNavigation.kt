package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * Starts account onboarding; [changeContextOnComplete] tells whether finishing it switches to the
 * authorized flow or only pops back.
 */
sealed class AccountOnboardingStartEvent : ExternalEvent {
    data class CompleteShopperAccount(val changeContextOnComplete: Boolean) : AccountOnboardingStartEvent()
}

/**
 * Starts phone sign-in again from onboarding when the SMS code has expired.
 */
data object ResendCodeNavigationStartEvent : ExternalEvent

/**
 * How account onboarding ended, for the router that started it.
 */
sealed class AccountOnboardingNavigationResult : NavigationRouterResult {
    data object Dismissed : AccountOnboardingNavigationResult()

    data object ShopperAccountCompleted : AccountOnboardingNavigationResult()

    data object LoyaltyIdCollected : AccountOnboardingNavigationResult()
}

/**
 * The screens of account onboarding: completing the profile and linking a loyalty id.
 */
sealed class AccountOnboardingScreen(override val screenName: ScreenName?) : NavigationScreen {
    object CompleteShopperAccount : AccountOnboardingScreen(ScreenName.AccountProfile)

    object LinkLoyaltyId : AccountOnboardingScreen(null)
}
