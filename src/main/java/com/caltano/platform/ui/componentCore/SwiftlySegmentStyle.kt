/*
 * Defines a closed, serializable set of segment appearances, each with fixed paddings and view
 * states built on demand. IconText keeps its text settings private and exposes only a text view
 * state whose color follows the selected flag. Image wraps one source in an image view state with
 * fixed size, padding and background. The getters rebuild their results on every read, so nothing
 * is cached.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlySegmentStyle {

    abstract val horizontalPadding: SpacingStyle
    abstract val verticalPadding: SpacingStyle

    @Serializable
    data class IconText(
        val icon: SemanticIcon,
        val iconTypography: SemanticTypography,
        private val textString: String,
        private val textTypography: SemanticTypography,
        private val selectedColor: SemanticColor,
        private val restColor: SemanticColor,
        private val selected: Boolean
    ) : SwiftlySegmentStyle() {

        // Paddings are serialized but not part of equals/hashCode/copy.
        override val horizontalPadding: SpacingStyle = SpacingStyle.LargeSpacing
        override val verticalPadding: SpacingStyle = SpacingStyle.MiddleSpacing

        /**
         * When selected is true, this gives selectedColor; otherwise it gives restColor.
         */
        val color
            get() = when (selected) {
                true -> selectedColor
                false -> restColor
            }

        /**
         * This reuses color, so the text changes tint with selection, and skeleton is always
         * false.
         */
        val text
            get() = SwiftlyTextViewState(
                text = textString,
                typography = textTypography,
                color = color,
                skeleton = false
            )
    }

    @Serializable
    data class Image(
        private val source: SwiftlyImageSource
    ) : SwiftlySegmentStyle() {

        // Paddings are serialized but not part of equals/hashCode/copy.
        override val horizontalPadding: SpacingStyle = SpacingStyle.LargeSpacing
        override val verticalPadding: SpacingStyle = SpacingStyle.MediumSpacing

        /**
         * Callers set only the source; size, padding and background are the same for every image
         * segment.
         */
        val image
            get() = SwiftlyImageViewState(
                source = source,
                size = SwiftlyImageSize.ThreeXSmall,
                padding = SwiftlyImagePadding.None,
                background = SwiftlyImageBackground.Clear
            )
    }
}
