/*
 * Models the balance summary widget as one of three serializable states: loaded rows with an
 * optional PayPal email alert, edit row and redeem button; an error empty state; or skeleton
 * placeholders.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHActionCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subclass carries a SerialName, so serialized output is tagged with that short name instead
 * of the fully qualified class name.
 */
@Serializable
sealed class BalanceSummaryWidgetContentState {

    /**
     * The alert, edit row and button are nullable, while both balance rows are required; the
     * callback's email argument may itself be null.
     */
    @Serializable
    @SerialName("Loaded")
    data class Loaded(
        val pointsBalanceRow: SwiftlyRowViewState,
        val totalBalanceRow: SwiftlyRowViewState,
        val addPaypalEmailAlert: SwiftlyHActionCardViewState?,
        val editPaypalEmailRow: SwiftlyRowViewState?,
        val redeemCashButton: SwiftlyButtonViewState?,
        @Polymorphic
        val onManagePaypalEmailClick: (email: String?) -> Unit,
    ) : BalanceSummaryWidgetContentState()

    @Serializable
    @SerialName("Error")
    data class Error(
        val emptyStateViewState: SwiftlyEmptyStateViewState,
    ) : BalanceSummaryWidgetContentState()

    /**
     * Unlike Loaded, every field here is non-null, including the edit row and button.
     */
    @Serializable
    @SerialName("Skeleton")
    data class Skeleton(
        val pointsBalanceRow: SwiftlyRowViewState.Skeleton,
        val totalBalanceRow: SwiftlyRowViewState.Skeleton,
        val editPaypalEmailRow: SwiftlyRowViewState.Skeleton,
        val redeemCashButton: SwiftlyButtonViewState,
    ) : BalanceSummaryWidgetContentState()

    /**
     * Empty companion, usable as a receiver for companion extension functions.
     */
    companion object
}
