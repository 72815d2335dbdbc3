/*
 * Holds an immutable, serializable snapshot of a challenge details screen, combining shared common
 * and screen states with optional content sections. Every property has a default, so a bare
 * constructor call gives a valid empty state, and later states can be derived with copy.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import kotlinx.serialization.Serializable

/**
 * Each property type must itself be serializable, and because of the defaults, properties missing
 * from decoded input fall back to null or to fresh common states.
 */
@Serializable
data class ChallengeDetailsViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val challengeCardCore: SwiftlyChallengeCoreViewState? = null,
    val descriptionHeadline: SwiftlyHeadlineViewState? = null,
    val description: String? = null,
    val termsAndConditionsHeadline: SwiftlyHeadlineViewState? = null,
    val ctaViewState: SwiftlyButtonViewState? = null,
    val termsAndConditions: String? = null,
    val notAvailableInContentAlertViewState: InContentAlertViewState? = null,
) : ScreenViewState<ChallengeDetailsViewState>
