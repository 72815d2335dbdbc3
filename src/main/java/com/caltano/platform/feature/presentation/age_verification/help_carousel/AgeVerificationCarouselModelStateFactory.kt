/*
 * Builds the help carousel's starting model state from an empty common state and the first
 * carousel page.
 */
package com.caltano.platform.feature.presentation.age_verification.help_carousel

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * entries.first() picks Deals, the enum's only page; first() throws on an empty enum.
 */
object AgeVerificationCarouselModelStateFactory : ModelStateFactory {
    /**
     * Opens on the first screen with the dialog shown.
     */
    override fun initialModelState(): ModelState = AgeVerificationCarouselModelState(
        commonState = CommonState(),
        currentScreen = AgeVerificationCarouselScreen.entries.first(),
        isFinalScreen = false,
        closeDialog = false,
    )
}
