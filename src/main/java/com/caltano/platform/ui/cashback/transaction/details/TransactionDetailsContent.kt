/*
 * Models the three mutually exclusive states of transaction details as serializable data: loaded
 * details, an error carrying an empty-state view, or skeleton placeholders.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyRedemptionCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import kotlinx.serialization.Serializable

/**
 * Being sealed lets a `when` over these states be exhaustive, and kotlinx serialization can encode
 * each subclass polymorphically.
 */
@Serializable
sealed class TransactionDetailsContent {
    @Serializable
    data class Content(
        val transactionDetails: DetailsContent
    ) : TransactionDetailsContent()

    @Serializable
    data class Error(
        val emptyViewState: SwiftlyEmptyStateViewState
    ) : TransactionDetailsContent()

    /**
     * The defaults let `Skeleton()` be built without arguments, and its placeholder row shows no
     * divider.
     */
    @Serializable
    data class Skeleton(
        val redemptionCoreViewState: SwiftlyRedemptionCoreViewState = SwiftlyRedemptionCoreViewState.skeleton(),
        val rowViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(showDivider = false),
    ) : TransactionDetailsContent()
}
