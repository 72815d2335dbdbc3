/*
 * Models the cashback balance screen's content as exactly one of four states: a loading skeleton,
 * the loaded balance, a cash-out confirmation and an error. Each state bundles view states for
 * shared UI components, and the interactive states also carry click callbacks.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, a when over ContentState can cover these four subclasses without an
 * else branch.
 */
@Serializable
sealed class ContentState {
    /**
     * Shares the explainer image and expiring-soon section types with Balance.
     */
    @Serializable
    @SerialName("Skeleton")
    data class Skeleton(
        val explainerImageViewState: SwiftlyFullWidthImageViewState?,
        val expiringSoonSectionViewState: SwiftlySectionViewState
    ) : ContentState()

    /**
     * The expiring-soon texts and showExpiringSoonEmptyState are set separately, so nothing in
     * this type keeps them consistent with each other.
     */
    @Serializable
    @SerialName("Balance")
    data class Balance(
        val balanceText: String,
        val expiringSoonAmountText: String?,
        val expiringSoonDateText: String?,
        val addPaypalAlertViewState: InContentAlertViewState?,
        val editPaypalEmailViewState: SwiftlyRowViewState?,
        val explainerImageViewState: SwiftlyFullWidthImageViewState?,
        val showExpiringSoonEmptyState: Boolean,
        val expiringSoonEmptyStateString: String,
        val expiringSoonSectionViewState: SwiftlySectionViewState,
        val cashOutButtonViewState: SwiftlyButtonViewState?,
        val onAddPaypalAlertClicked: () -> Unit,
        val onCashOutButtonClicked: () -> Unit
    ) : ContentState()

    @Serializable
    @SerialName("CashOutSuccess")
    data class CashOutSuccess(
        val emptyStateViewState: SwiftlyEmptyStateViewState,
        val findMoreDealsButtonViewState: SwiftlyButtonViewState,
        val onFindMoreDealsButtonClicked: () -> Unit
    ) : ContentState()

    /**
     * Carries no callback, unlike Balance and CashOutSuccess.
     */
    @Serializable
    @SerialName("Error")
    data class Error(
        val emptyStateViewState: SwiftlyEmptyStateViewState
    ) : ContentState()
}
