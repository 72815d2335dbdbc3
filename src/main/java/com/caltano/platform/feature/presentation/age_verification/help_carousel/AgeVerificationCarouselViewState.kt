package com.caltano.platform.feature.presentation.age_verification.help_carousel

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

/**
 * View state for the age verification help carousel.
 */
data class AgeVerificationCarouselViewState(
    override val commonViewState: CommonViewState,
    val currentScreen: AgeVerificationCarouselScreen,
    val isFinalScreen: Boolean,
    val closeDialog: Boolean
) : ViewStateCommon<AgeVerificationCarouselViewState>
