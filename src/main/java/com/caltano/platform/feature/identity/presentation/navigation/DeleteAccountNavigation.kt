/*
 * Declares the navigation pieces of the delete-account and sign-up flows: the delete-account start
 * event, the results a router reports and the sheet screens. Each flow has one screen and only
 * Dismissed as its result.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseUISheetScreen
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * Starts the delete account flow.
 */
data object DeleteAccountStartEvent : ExternalEvent

sealed class DeleteAccountNavigationResult : NavigationRouterResult {
    data object Dismissed : DeleteAccountNavigationResult()
}

internal sealed class DeleteAccountScreen(screenName: ScreenName?) : BaseUISheetScreen(screenName) {
    /**
     * The landing sheet is logged under AccountDeleteFeedback, while the sign-up sheet below uses
     * AuthenticationInput.
     */
    object DeleteAccountLandingScreen : DeleteAccountScreen(ScreenName.AccountDeleteFeedback)
}

sealed class SignUpNavigationResult : NavigationRouterResult {
    data object Dismissed : SignUpNavigationResult()
}

internal sealed class SignUpScreen(screenName: ScreenName?) : BaseUISheetScreen(screenName) {
    object SignUpWithPhone : SignUpScreen(ScreenName.AuthenticationInput)
}
