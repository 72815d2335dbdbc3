/*
 * Pairs an apply label and click handler with a derived tall, active, primary-styled button state.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyRefineApplyViewState(
    val buttonText: String,
    val onClick: () -> Unit,
) {
    /**
     * Built once from buttonText at construction; as a body property it stays out of equals.
     */
    val buttonViewState: SwiftlyButtonViewState = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(buttonText),
        style = SwiftlyButtonStyle.Primary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    )
}
