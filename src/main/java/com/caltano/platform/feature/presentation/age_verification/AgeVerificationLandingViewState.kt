/*
 * Landing screen view state, carrying only the common view parts and whether the help carousel is
 * shown.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * commonScreenViewState defaults to a fresh instance when omitted.
 */
data class AgeVerificationLandingViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val showHelpCarousel: Boolean
): ScreenViewState<AgeVerificationLandingViewState>
