package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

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
