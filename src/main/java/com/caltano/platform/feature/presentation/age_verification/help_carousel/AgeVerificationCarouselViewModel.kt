/*
 * Declares the help carousel's MVI contract, with untyped (Any) arguments and external events.
 */
package com.caltano.platform.feature.presentation.age_verification.help_carousel

import com.caltano.platform.framework.mvi.MviViewModel

interface AgeVerificationCarouselViewModel :
    MviViewModel<Any, AgeVerificationCarouselIntent, AgeVerificationCarouselViewState, Any>
