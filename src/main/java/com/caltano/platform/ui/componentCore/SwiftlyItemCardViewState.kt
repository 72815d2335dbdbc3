/*
 * Holds the state for a card wrapping one address item, with a skeleton flag and fixed surface,
 * stroke, border and corner styles.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

class SwiftlyItemCardViewState(
    override val id: String,
    val item: SwiftlyAddressItemViewState,
    val skeleton: Boolean,
) : ViewState {
    /**
     * These four style values are the same in every instance and are left out of equals, hashCode
     * and toString.
     */
    val backgroundColor = SemanticColor.LayoutSurfaceMid
    val strokeColor = SemanticColor.LayoutStrokes
    val borderWidth = BorderWidthStyle.ThinBorder
    val cornerRadius = CornerRadiusStyle.StandardRadius

    /**
     * Builds a card with an empty id, and skeleton defaults to false.
     */
    constructor(state: SwiftlyAddressItemViewState, skeleton: Boolean = false) : this("", state, skeleton)

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + skeleton.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyItemCardViewState(id=$id, item=$item, skeleton=$skeleton)"
    }

    /**
     * Only id, item and skeleton decide equality, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyItemCardViewState) return false

        if (id != other.id) return false
        if (item != other.item) return false
        if (skeleton != other.skeleton) return false

        return true
    }

}
