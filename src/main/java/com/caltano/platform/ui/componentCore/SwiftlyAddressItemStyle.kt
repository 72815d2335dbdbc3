package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon

/**
 * What an address item shows at its end: an icon with an optional status tag, or a directions button.
 */
sealed class SwiftlyAddressItemStyle {
    data class IconTag(
        val icon: SemanticIcon,
        val tagText: String?,
        val onIconClicked: ((String) -> Unit)?,
    ) : SwiftlyAddressItemStyle() {
        val color = SemanticColor.AccentsPrimary

        /**
         * A null tagText gives no status tag. This tag and color live in the body, so equality ignores
         * both.
         */
        val statusTag = tagText?.let {
            SwiftlyStatusTagViewState.Default(text = it)
        }

        // Reports the short style name rather than the JVM class name.
        override fun toString(): String =
            "IconTag(icon=$icon, tagText=$tagText, onIconClicked=$onIconClicked)"
    }

    data class Directions(val directionsButtonViewState: SwiftlyDirectionsButtonViewState) : SwiftlyAddressItemStyle()
}
