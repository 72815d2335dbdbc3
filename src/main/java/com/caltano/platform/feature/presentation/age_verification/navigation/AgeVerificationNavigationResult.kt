package com.caltano.platform.feature.presentation.age_verification.navigation

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * How the age verification flow ended; [Success.shouldShowSuccess] is set when the shopper went
 * through the screens, so the caller shows that it worked.
 */
sealed class AgeVerificationNavigationResult : NavigationRouterResult {
    data object Dismissed : AgeVerificationNavigationResult()

    data object Failure : AgeVerificationNavigationResult()

    data class Success(val shouldShowSuccess: Boolean) : AgeVerificationNavigationResult()
}
