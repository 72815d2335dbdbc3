/*
 * Pairs a clear-all label and click handler with a derived tall, active, secondary-styled button
 * state.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyRefineClearAllViewState(
    val buttonText: String,
    val onClick: () -> Unit,
) {
    /**
     * Differs from the apply button only in its Secondary style; it is built once at construction.
     */
    val buttonViewState: SwiftlyButtonViewState = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(buttonText),
        style = SwiftlyButtonStyle.Secondary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    )
}
