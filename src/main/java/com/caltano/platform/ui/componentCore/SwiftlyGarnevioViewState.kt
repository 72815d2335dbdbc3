package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon

/**
 * A small tappable card with a title, detail lines, and an image or icon, laid out across or down.
 * A null [onClick] makes it not clickable.
 */
data class SwiftlyGarnevioViewState(
    override val id: String = "",
    val title: SemanticText,
    val icon: SemanticIcon? = null,
    val imageSource: SwiftlyImageSource? = null,
    val detailStyle: SwiftlyGarnevioDetailStyle? = null,
    val verticalConstraintStyle: SwiftlyGarnevioVerticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
    val orientation: SwiftlyGarnevioOrientationStyle = SwiftlyGarnevioOrientationStyle.Horizontal,
    val onClick: (() -> Unit)? = null,
    val showSkeleton: Boolean = false,
) : ViewState {
    val background: SwiftlyBackgroundViewState
        get() = SwiftlyBackgroundViewState(
            id = id,
            backgroundColor = SemanticColor.LayoutSurfaceHigh,
            borderColor = SemanticColor.LayoutStrokes,
            borderWidth = BorderWidthStyle.ThinBorder,
            corners = Corners.All,
            cornerRadius = CornerRadiusStyle.StandardRadius,
        )
}
