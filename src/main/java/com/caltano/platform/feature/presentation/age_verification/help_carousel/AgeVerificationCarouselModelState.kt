/*
 * Holds the carousel's current screen, final-screen flag and close request next to the shared
 * common state; copyCommon swaps only that common part and keeps the rest.
 */
package com.caltano.platform.feature.presentation.age_verification.help_carousel

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * Model state for the age verification help carousel.
 */
data class AgeVerificationCarouselModelState(
    override val commonState: CommonState,
    val currentScreen: AgeVerificationCarouselScreen,
    val isFinalScreen: Boolean,
    val closeDialog: Boolean
) : StateCommon {

    override fun copyCommon(commonState: CommonState): Any =
        copy(commonState = commonState)
}
