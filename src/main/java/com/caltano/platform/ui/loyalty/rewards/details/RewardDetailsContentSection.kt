package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/** A titled text section of the reward details screen (how it works, terms and conditions). */
data class RewardDetailsContentSection(
    val titleViewState: SwiftlyTextViewState,
    val descriptionViewState: SwiftlyTextViewState,
)
