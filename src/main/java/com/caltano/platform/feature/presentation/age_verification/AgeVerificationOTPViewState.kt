/*
 * View state for the code entry screen, exposing the code, whether the user can continue, and the
 * progress and error toast flags.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * canContinue has no matching field in AgeVerificationOTPViewModelState.
 */
data class AgeVerificationOTPViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val code: String,
    val canContinue: Boolean,
    val isVerifying: Boolean,
    val shouldShowErrorToast: Boolean
) : ScreenViewState<AgeVerificationOTPViewState>
