/*
 * Declares the forgot-password screen's view-model contract, which takes no arguments and uses Any
 * for external events, and the three taps the screen sends: resend e-mail, sign in and back.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ScreenViewModel

interface TenantForgotPasswordViewModel :
    ScreenViewModel<TenantForgotPasswordArguments, TenantForgotPasswordIntent, TenantForgotPasswordViewState, Any>

data object TenantForgotPasswordArguments : Arguments

sealed class TenantForgotPasswordIntent : Intent {
    data object OnResendEmailPressed : TenantForgotPasswordIntent()

    data object OnSignInPressed : TenantForgotPasswordIntent()

    data object OnBackPressed : TenantForgotPasswordIntent()
}
