/*
 * Represents a challenge's status display as a sealed, serializable choice between the variants
 * below, each wrapping its own view state.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import kotlinx.serialization.Serializable

/**
 * Serializing through this sealed parent type records which variant was used.
 */
@Serializable
sealed class SwiftlyChallengeStatusStyle {
    @Serializable
    data class PrizeMessage(val prizeMessage: SwiftlyZalsaNoMessageViewState): SwiftlyChallengeStatusStyle()

    @Serializable
    data class ProgressBar(val progress: SwiftlyProgressBarViewState): SwiftlyChallengeStatusStyle()
}
