/*
 * Holds the display state of a card that pairs an image, a title, a subtitle and a button over a
 * bordered background. The constructor values are fixed into child view states when the object is
 * built, and the isSkeleton flag reaches the image and both texts. The button state is passed in
 * already built, so the skeleton flag is not applied to it here.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy. The image
 * source, title and subtitle are private and are read only while the child states are being built.
 */
@Serializable
public data class SwiftlyHActionCardViewState(
  override val id: String = "",
  private val imageSource: SwiftlyImageSource,
  private val title: String,
  private val subtitle: String,
  public val buttonViewState: SwiftlyButtonViewState,
  public val isSkeleton: Boolean,
) : ViewState {

  // Derived child states: serialized when they differ from the default, but not part of equals/hashCode.
  public val imageViewState: SwiftlyImageViewState =
    SwiftlyImageViewState(
      id = id,
      source = imageSource,
      size = SwiftlyImageSize.ThreeXSmall,
      padding = SwiftlyImagePadding.None,
      background = SwiftlyImageBackground.Lightbox,
      skeleton = isSkeleton,
    )

  /**
   * The title id is the card id with "title" appended, so id "card" gives "cardtitle". This keeps
   * it apart from the image, which reuses the plain id.
   */
  public val titleViewState: SwiftlyTextViewState =
    SwiftlyTextViewState(
      id = id + "title",
      semanticText = SemanticText.Raw(title),
      typography = SemanticTypography.TitleMedium,
      semanticColor = SemanticColor.LayoutOnSurface,
      skeleton = isSkeleton,
    )

  /**
   * The subtitle id is built the same way, so id "card" gives "cardsubtitle". With the default
   * empty id it is just "subtitle".
   */
  public val subtitleViewState: SwiftlyTextViewState =
    SwiftlyTextViewState(
      id = id + "subtitle",
      semanticText = SemanticText.Raw(subtitle),
      typography = SemanticTypography.CaptionRegular,
      semanticColor = SemanticColor.LayoutOnSurface,
      skeleton = isSkeleton,
    )

  /**
   * The background uses no constructor values, so every card gets the same surface, border and
   * corner styling, even in skeleton mode.
   */
  public val background: SwiftlyBackgroundViewState =
    SwiftlyBackgroundViewState(
      backgroundColor = SemanticColor.LayoutSurfaceHigh,
      borderColor = SemanticColor.LayoutStrokes,
      borderWidth = BorderWidthStyle.ThinBorder,
      cornerRadius = CornerRadiusStyle.StandardRadius,
    )
}
