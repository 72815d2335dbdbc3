/*
 * Holds the content of a transaction details screen in one of three shapes: Approved, Pending or
 * Rejected. Every shape carries a redemption core view state and an optional offer details row.
 * Submitted image previews are present only on Approved and Rejected.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.ui.componentCore.SwiftlyRedemptionCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

import kotlinx.serialization.Serializable

@Serializable
sealed class DetailsContent {
  data class Approved(
    val redemptionCoreViewState: SwiftlyRedemptionCoreViewState,
    val offerDetailsRow: SwiftlyRowViewState.WithChevron?,
    val purchaseInformationSection: SwiftlySectionViewState,
    val submittedImages: SwiftlyVerticalListViewState.Previews?,
  ) : DetailsContent()

  data class Pending(
    val redemptionCoreViewState: SwiftlyRedemptionCoreViewState,
    val offerDetailsRow: SwiftlyRowViewState.WithChevron?,
  ) : DetailsContent()

  /**
   * canFileClaim is stored separately from fileClaimRow, so a claim row may be present or null
   * regardless of the flag.
   */
  data class Rejected(
    val redemptionCoreViewState: SwiftlyRedemptionCoreViewState,
    val offerDetailsRow: SwiftlyRowViewState.WithChevron?,
    val fileClaimRow: SwiftlyRowViewState?,
    val canFileClaim: Boolean,
    val submittedImages: SwiftlyVerticalListViewState.Previews?,
  ) : DetailsContent()
}
