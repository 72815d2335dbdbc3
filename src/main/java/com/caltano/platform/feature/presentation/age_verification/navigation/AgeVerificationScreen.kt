package com.caltano.platform.feature.presentation.age_verification.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The age verification flow's screens: landing, the details form, and the error screen. */
sealed class AgeVerificationScreen : NavigationScreen {
    override val screenName: ScreenName? get() = null

    data object Landing : AgeVerificationScreen()

    data object Details : AgeVerificationScreen()

    data class Error(val errorMessage: String, override val screenName: ScreenName) : AgeVerificationScreen()
}
