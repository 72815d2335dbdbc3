/*
 * Describes a map pin by its id and style, and derives a semantic pin image from the style and a
 * fixed standard size. Equality, hashing and toString use only id and style, because the image and
 * size always follow from them.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

class SwiftlyMapPinViewState(
    override val id: String,
    val style: SwiftlyMapPinStyle,
) : ViewState {

    /**
     * The when has no else branch, so every style must map to its own image here.
     */
    val image = SwiftlyImageSource.Semantic(
        when (style) {
            SwiftlyMapPinStyle.MyStore -> SemanticImage.PinMyStore
            SwiftlyMapPinStyle.MyStoreFocus -> SemanticImage.PinMyStoreFocused
            SwiftlyMapPinStyle.Standard -> SemanticImage.PinStandard
            SwiftlyMapPinStyle.StandardFocus -> SemanticImage.PinStandardFocused
        }
    )

    val size = MapPinSize.Standard

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SwiftlyMapPinViewState) return false
        if (id != other.id) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyMapPinViewState(id=$id, style=$style)"
    }
}
