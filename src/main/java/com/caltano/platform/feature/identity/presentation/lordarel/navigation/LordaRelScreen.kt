package com.caltano.platform.feature.identity.presentation.lordarel.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.BaseUISheetScreen

/**
 * The screens of the retailer e-mail login flow: the password login and, on top of it, the
 * forgot-password screen.
 */
internal sealed class LordaRelScreen(screenName: ScreenName?) : BaseUISheetScreen(screenName) {
    object LordaRel : LordaRelScreen(ScreenName.AuthenticationInput)

    object ForgotPassword : LordaRelScreen(ScreenName.AuthenticationInput)
}
