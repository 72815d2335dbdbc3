package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * Defines the visual content and styling of a segment.
 *
 * This sealed class abstracts the different possible appearances of a segment's content,
 * allowing for flexible representation whether it's a combination of icon and text,
 * or a plain image. Each implementation provides the specific properties required for
 * its visual style.
 */
@Serializable
sealed class SegmentStyle {
    /** Represents a segment style that includes an icon and a text string. */
    @Serializable
    data class IconText(
        /** The semantic icon to display in the segment. */
        val icon: SemanticIcon,
        /** The typography to apply to the icon. */
        val iconTypography: SemanticTypography = SemanticTypography.TitleLargeMedium,
        /** The text to display in the segment. */
        val textString: String,
        /** The typography to apply to the text. */
        val textTypography: SemanticTypography = SemanticTypography.SubtitleBold,
        /** The semantic color to use for the selected state of the segment. */
        val selectedColor: SemanticColor = SemanticColor.AccentsPrimary,
        /** The semantic color to use for the rest/unselected state of the segment. */
        val restColor: SemanticColor = SemanticColor.LayoutOnSurface,
    ) : SegmentStyle()

    /** Represents a segment style that displays a single image. */
    @Serializable
    data class Image(
        /** The image to display in the segment. */
        val image: SwiftlyImageSource,
    ) : SegmentStyle()
}
