/*
 * Serializable view state that pairs one headline with an ordered list of preview card states for
 * submitted images; the list may be empty, and nothing here limits its size.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import kotlinx.serialization.Serializable

@Serializable
public data class TransactionSubmittedImagesViewState(
    val headlineViewState: SwiftlyHeadlineViewState,
    val submittedImagesViewState: List<SwiftlyHPreviewCardViewState>,
)
