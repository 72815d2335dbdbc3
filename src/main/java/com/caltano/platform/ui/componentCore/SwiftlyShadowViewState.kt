/*
 * Only id and style are constructor values. Offset, blur, opacity and color are fixed in the body,
 * so they stay the same for every style and are left out of equals and copy.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

data class SwiftlyShadowViewState(
    override val id: String,
    val style: SwiftlyShadowStyle = SwiftlyShadowStyle.TopCenterLit
) : ViewState {
    val offsetX: Double = 0.0
    val offsetY: Double = 6.0
    val blurRadius: Double = 12.0
    val opacity: Double = 0.3
    val color: SemanticColor = SemanticColor.TheVoid
}
