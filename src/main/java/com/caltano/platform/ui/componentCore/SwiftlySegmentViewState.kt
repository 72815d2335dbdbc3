/*
 * Holds the state of one selectable segment and derives its look from the selected flag.
 * Background, border color and border width each switch between two fixed values, while style
 * turns the private SegmentStyle into a SwiftlySegmentStyle.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlySegmentViewState(
    override val id: String = "",
    private val internalStyle: SegmentStyle,
    val selected: Boolean
) : ViewState {

    val cornerRadius: CornerRadiusStyle = CornerRadiusStyle.StandardRadius

    val backgroundColor: SemanticColor
        get() = if (selected) SemanticColor.LayoutSurfaceHigh else SemanticColor.LayoutSurfaceMid
    val borderColor: SemanticColor
        get() = if (selected) SemanticColor.AccentsPrimary else SemanticColor.LayoutStrokes
    val borderWeight: BorderWidthStyle
        get() = if (selected) BorderWidthStyle.ThickBorder else BorderWidthStyle.ThinBorder
    /**
     * Computed on every read. The when needs no else branch, so IconText and Image cover every
     * SegmentStyle, and only IconText carries selected into the result.
     */
    val style: SwiftlySegmentStyle
        get() = when (val segment = internalStyle) {
            is SegmentStyle.IconText -> {
                SwiftlySegmentStyle.IconText(
                    icon = segment.icon,
                    iconTypography = segment.iconTypography,
                    textString = segment.textString,
                    textTypography = segment.textTypography,
                    selectedColor = segment.selectedColor,
                    restColor = segment.restColor,
                    selected = selected
                )
            }
            is SegmentStyle.Image -> SwiftlySegmentStyle.Image(segment.image)
        }
}
