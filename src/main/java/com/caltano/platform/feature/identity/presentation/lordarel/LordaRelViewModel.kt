/*
 * Declares the retailer e-mail login screen's view-model contract, the three events it sends
 * outward, and the Android wrappers for it and for the forgot-password screen. Each wrapper hands
 * its contract to MviViewModelWrapper with the same type arguments.
 */
package com.caltano.platform.feature.identity.presentation.lordarel

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordArguments
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordIntent
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordViewState

interface LordaRelViewModel : ScreenViewModel<LordaRelArguments, LordaRelIntent, LordaRelViewState, LordaRelExternalEvent>

class AndroidLordaRelViewModel(viewModel: LordaRelViewModel) :
    MviViewModelWrapper<LordaRelArguments, LordaRelIntent, LordaRelViewState, LordaRelExternalEvent>(viewModel)

/**
 * The retailer e-mail login takes no arguments.
 */
data object LordaRelArguments : Arguments

/**
 * Success, skip and the forgot-password request are each a data object and carry no data.
 */
sealed class LordaRelExternalEvent : ExternalEvent {
    data object DidSucceed : LordaRelExternalEvent()

    data object DidSkip : LordaRelExternalEvent()

    data object DidForgotPassword : LordaRelExternalEvent()
}

/**
 * Uses Any as its external event type, matching TenantForgotPasswordViewModel, so this wrapper
 * fixes no event type of its own.
 */
class AndroidTenantForgotPasswordViewModel(viewModel: TenantForgotPasswordViewModel) :
    MviViewModelWrapper<TenantForgotPasswordArguments, TenantForgotPasswordIntent, TenantForgotPasswordViewState, Any>(viewModel)
