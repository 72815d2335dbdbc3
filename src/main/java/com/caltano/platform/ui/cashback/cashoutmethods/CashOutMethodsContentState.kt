/*
 * Models the three states a cash-out screen can render, as a sealed serializable hierarchy: an
 * entry form, a success result and a failure result, so a `when` over it must handle each.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import kotlinx.serialization.Serializable

@Serializable
sealed class CashOutMethodsContentState {
    /**
     * Form state; a null segmented control omits the payment method choice, and text edits are
     * passed to onTextInputChanged.
     */
    @Serializable
    data class Content(
        val paymentMethodControlViewState: SwiftlySegmentedControlViewState?,
        val textInputViewState: SwiftlyTextInputViewState,
        val onTextInputChanged: (String) -> Unit,
        val buttonViewState: SwiftlyButtonViewState
    ) : CashOutMethodsContentState()

    /**
     * Success pairs an empty-state view with a follow-up button.
     */
    @Serializable
    data class CashOutSuccess(
        val emptyStateViewState: SwiftlyEmptyStateViewState,
        val findMoreDealsButtonViewState: SwiftlyButtonViewState
    ) : CashOutMethodsContentState()

    /**
     * Failure carries only an empty-state view, with no button.
     */
    @Serializable
    data class Failed(
        val emptyStateViewState: SwiftlyEmptyStateViewState,
    ) : CashOutMethodsContentState()
}
