package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * ViewState object describing a UI tile.
 *
 * @param text The text below the image.
 * @param imageSource The image's source.
 * @param size The tile size.
 * @param showOutArrow Whether to show or not an arrow icon at the top right corner.
 * @param skeleton Whether the view is in skeleton loading state
 */
@Serializable
public data class SwiftlyTileViewState(
    override val id: String = "",
    private val text: String,
    private val imageSource: SwiftlyImageSource?,
    private val size: SwiftlyTileSize = SwiftlyTileSize.ExtraSmall,
    private val showOutArrow: Boolean = false,
    val skeleton: Boolean = false,
) : ViewState {
    /**
     * Built once at construction from the constructor values, so copy() rebuilds it; skeleton is
     * passed to both image and text.
     */
    public val imageState: SwiftlyImageViewState = SwiftlyImageViewState(
        source = imageSource,
        size = size.imageSize,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = skeleton,
    )

    public val textViewState: SwiftlyTextViewState = SwiftlyTextViewState(
        text = text,
        typography = SemanticTypography.CaptionBold,
        color = SemanticColor.LayoutOnSurface,
        skeleton = skeleton,
    )

    /**
     * Computed on every read, unlike the two states above, and null unless showOutArrow is set, so
     * no arrow view state exists by default.
     */
    public val icon: SwiftlyIconViewState?
        get() = if (showOutArrow) {
            // Reuses the tile's id and is sized by the same CaptionBold typography as the label
            // text.
            SwiftlyIconViewState(
                id = id,
                icon = SemanticIcon.ArrowOut,
                typography = SemanticTypography.CaptionBold,
                foregroundColor = SemanticColor.AccentsPrimary,
            )
        } else null

    companion object {
        /**
         * A placeholder tile with no text and no image.
         */
        fun skeleton(): SwiftlyTileViewState = SwiftlyTileViewState(text = "", imageSource = null, skeleton = true)
    }
}
