/*
 * Serializable view state for a balance component that holds a title, subtitle, style and skeleton
 * flag, and derives child states for its background, optional divider and two text lines. Each
 * child getter builds a new object on every read with a fresh random id, so two reads of one
 * property are not equal. The title and subtitle texts are private and reach callers only through
 * the derived text states.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID.randomUUID
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyBalanceCoreViewState(
    override val id: String = randomUUID().toString(),
    private val titleText: SemanticText,
    private val subtitleText: SemanticText,
    val style: SwiftlyBalanceCoreStyle,
    val isSkeleton: Boolean = false,
) : ViewState {
    val backgroundViewState: SwiftlyBackgroundViewState
        get() =
            SwiftlyBackgroundViewState(
                id = randomUUID().toString(),
                backgroundColor = SemanticColor.LayoutSurfaceHigh,
                borderColor = SemanticColor.LayoutStrokes,
                borderWidth = BorderWidthStyle.ThinBorder,
                cornerRadius = CornerRadiusStyle.StandardRadius,
            )

    val dividerViewState: SwiftlyDividerViewState?
        get() =
            if (style.showDivider) {
                SwiftlyDividerViewState()
            } else {
                null
            }

    val titleViewState: SwiftlyTextViewState
        get() =
            SwiftlyTextViewState(
                id = randomUUID().toString(),
                semanticText = titleText,
                typography = SemanticTypography.DisplaySemibold,
                color = SemanticColor.AccentsAccent,
                skeleton = isSkeleton,
            )

    val subtitleViewState: SwiftlyTextViewState
        get() =
            SwiftlyTextViewState(
                id = randomUUID().toString(),
                semanticText = subtitleText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isSkeleton,
            )
}
