package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * Model state of the age verification landing screen.
 */
data class AgeVerificationLandingModelState(
    override val commonState: CommonState,
    val showHelpCarousel: Boolean,
    val isLoading: Boolean,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}

object AgeVerificationLandingModelStateFactory : com.caltano.platform.framework.mvi.ModelStateFactory {
    /**
     * Opens with the help carousel hidden and nothing loading.
     */
    override fun initialModelState(): com.caltano.platform.framework.mvi.ModelState =
        AgeVerificationLandingModelState(CommonState(), showHelpCarousel = false, isLoading = false)
}
