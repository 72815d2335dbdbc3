/*
 * Serializable state for an instruction row that pairs a decorator label with trailing text; the
 * child view states below are rebuilt from these fields on each read.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyInstructionViewState(
    override val id: String = "",
    val decoratorText: String,
    val trailingText: String,
    val isSkeleton: Boolean = false,
) : ViewState {
    val decoratorViewState: SwiftlyDecoratorViewState
        get() = SwiftlyDecoratorViewState(
            style = SwiftlyDecoratorStyle.Primary(decoratorText)
        )

    /**
     * Only the trailing text honors isSkeleton; the decorator state above is built without it.
     */
    val textViewState: SwiftlyTextViewState
        get() = SwiftlyTextViewState(
            semanticText = SemanticText.Raw(value = trailingText),
            typography = SemanticTypography.SubtitleMedium,
            color = SemanticColor.LayoutOnSurface,
            skeleton = isSkeleton
        )
}
