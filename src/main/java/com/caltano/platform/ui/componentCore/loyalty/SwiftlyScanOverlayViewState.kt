/*
 * Holds a button state and an action callback as a view state compared by value: equals, hashCode
 * and toString all cover the constant id, the button state and the callback, so two states match
 * only when all three agree.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.ViewState

class SwiftlyScanOverlayViewState(
    val buttonState: SwiftlyButtonViewState,
    val onAction: () -> Unit
) : ViewState {

    /**
     * Every instance has this same id, so id never tells two instances apart.
     */
    override val id = ""

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + buttonState.hashCode()
        result = 31 * result + onAction.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is SwiftlyScanOverlayViewState -> false
            id != other.id -> false
            buttonState != other.buttonState -> false
            // The callback is compared with its own equals, so two separately created lambdas with
            // the same body may still differ and make the states unequal.
            onAction != other.onAction -> false
            else -> true
        }

    override fun toString(): String =
        "SwiftlyScanOverlayViewState(id=$id, buttonState=$buttonState, onAction=$onAction)"
}
