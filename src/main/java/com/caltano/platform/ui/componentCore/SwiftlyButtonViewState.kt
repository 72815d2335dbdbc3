/*
 * Holds a serializable description of one button: content, style, state, height and width, plus an
 * optional click handler. Enablement defaults from state, and skeleton builds an inactive
 * placeholder with empty text.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyButtonViewState(
    override val id: String = "",
    val content: SwiftlyButtonContent,
    val style: SwiftlyButtonStyle,
    val state: SwiftlyButtonState,
    val height: SwiftlyButtonHeight,
    val width: SwiftlyButtonWidth = SwiftlyButtonWidth.Fill,
    val isEnabled: Boolean = state in listOf(SwiftlyButtonState.Active, SwiftlyButtonState.Failed),
    val onClick: (() -> Unit)? = null,
) : ViewState {
    companion object {
        fun skeleton(height: SwiftlyButtonHeight = SwiftlyButtonHeight.Tall, id: String = "") =
            SwiftlyButtonViewState(
                id = id,
                content = SwiftlyButtonContent.Text(""),
                style = SwiftlyButtonStyle.Skeleton,
                state = SwiftlyButtonState.Inactive,
                height = height,
            )
    }
}
