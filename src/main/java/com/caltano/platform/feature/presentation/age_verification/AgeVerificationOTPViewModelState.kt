/*
 * Model state for the one-time code step: the typed code, the verification id, an in-progress flag
 * and an error toast flag.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class AgeVerificationOTPViewModelState(
    val code: String,
    val verificationId: String,
    val isVerifying: Boolean,
    val shouldShowErrorToast: Boolean,
    override val commonState: CommonState
) : StateCommon {
    /**
     * Replaces only the common state.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
