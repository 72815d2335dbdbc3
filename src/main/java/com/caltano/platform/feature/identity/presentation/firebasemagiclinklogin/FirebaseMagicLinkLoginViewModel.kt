/*
 * Declares the magic-link sign-in screen's view-model contract, the events it sends outward and
 * the model state it starts from. The Android wrapper passes a FirebaseMagicLinkLoginViewModel to
 * MviViewModelWrapper with the same four type arguments. The factory fixes the initial values that
 * the screen model later changes as the address is entered, the link is sent or skipping fails.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin

import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.StateCommon

interface FirebaseMagicLinkLoginViewModel : ScreenViewModel<
    FirebaseMagicLinkLoginArguments,
    FirebaseMagicLinkLoginIntent,
    FirebaseMagicLinkLoginViewState,
    FirebaseMagicLinkLoginExternalEvent,
    >

class AndroidFirebaseMagicLinkLoginViewModel(viewModel: FirebaseMagicLinkLoginViewModel) : MviViewModelWrapper<
    FirebaseMagicLinkLoginArguments,
    FirebaseMagicLinkLoginIntent,
    FirebaseMagicLinkLoginViewState,
    FirebaseMagicLinkLoginExternalEvent,
    >(viewModel)

sealed class FirebaseMagicLinkLoginExternalEvent : ExternalEvent {
    /**
     * Reports a completed sign-in and carries whether the shopper's account is already completed.
     */
    data class DidAuthenticate(val isShopperAccountCompleted: Boolean) : FirebaseMagicLinkLoginExternalEvent()

    /**
     * Carries no data.
     */
    data object DidSkip : FirebaseMagicLinkLoginExternalEvent()
}

/**
 * The typed address, whether the link went out, and the skip failure shown as an alert.
 */
data class FirebaseMagicLinkLoginViewModelState(
    override val commonState: CommonState,
    val email: String,
    val isLoading: Boolean,
    val isMagicLinkSent: Boolean,
    val isSubmitEnabled: Boolean,
    val unauthenticatedReason: UnauthenticatedReason?,
    val errorMessage: String?,
) : StateCommon {
    /**
     * Replaces only commonState; the email, flags, reason and message are kept.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}

object FirebaseMagicLinkLoginModelStateFactory : ModelStateFactory {
    /**
     * Starts with an empty address, nothing loading or sent, no reason or message, and submit
     * already enabled, so submitting is allowed before anything is typed.
     */
    override fun initialModelState(): ModelState = FirebaseMagicLinkLoginViewModelState(
        commonState = CommonState(),
        email = "",
        isLoading = false,
        isMagicLinkSent = false,
        isSubmitEnabled = true,
        unauthenticatedReason = null,
        errorMessage = null,
    )
}
