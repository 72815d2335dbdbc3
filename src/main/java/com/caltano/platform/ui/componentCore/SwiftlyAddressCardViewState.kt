/*
 * Holds what an address card needs: button content with an optional click handler, an
 * Active-by-default style, a skeleton flag and the address item, plus a background, shadow and
 * pending icon that it builds itself.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon

data class SwiftlyAddressCardViewState(
    override val id: String,
    val buttonContent: SwiftlyButtonContent,
    val onButtonClick: (() -> Unit)?,
    val style: SwiftlyAddressCardStyle = SwiftlyAddressCardStyle.Active,
    val isSkeleton: Boolean = false,
    val addressItemViewState: SwiftlyAddressItemViewState,
) : ViewState {
    /**
     * Built once per instance, reusing the card's id; colors, border and radius are fixed and
     * ignore style.
     */
    val background = SwiftlyBackgroundViewState(
        id = id,
        backgroundColor = SemanticColor.LayoutSurfaceHigh,
        borderColor = SemanticColor.LayoutStrokes,
        borderWidth = BorderWidthStyle.ThinBorder,
        cornerRadius = CornerRadiusStyle.EditorialRadius,
    )

    val shadow = SwiftlyShadowViewState(id = id, style = SwiftlyShadowStyle.TopCenterLit)

    /**
     * Always the Pending icon with no orientation, separate from buttonContent.
     */
    val icon = SwiftlyButtonContent.Icon(
        SwiftlyButtonIcon(icon = SemanticIcon.Pending, orientation = SwiftlyIconOrientation.None)
    )
}
