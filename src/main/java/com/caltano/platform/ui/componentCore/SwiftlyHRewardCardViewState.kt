/*
 * Models the view state of a reward card as a sealed hierarchy with two shapes: Content.Loaded,
 * built from raw card strings, and Skeleton, a placeholder. Loaded turns an image URL and brand,
 * value and expiration strings into image and text view states with fixed typography and colors. A
 * null value or expiration string yields a null view state for that slot. Skeleton fills every
 * slot with placeholder text flagged skeleton=true. It reuses the same typography, colors, image
 * size and background, so both shapes share one styling.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticImage
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Every subtype must supply all six properties. Only the value and expiration text states are
 * nullable, and Skeleton narrows both to non-null.
 */
@Serializable
sealed class SwiftlyHRewardCardViewState : ViewState {
  abstract override val id: String
  abstract val imageViewState: SwiftlyImageViewState
  abstract val brandTextViewState: SwiftlyTextViewState
  abstract val valueTextViewState: SwiftlyTextViewState?
  abstract val expirationDateTextViewState: SwiftlyTextViewState?
  abstract val backgroundViewState: SwiftlyBackgroundViewState

  @Serializable
  sealed class Content : SwiftlyHRewardCardViewState() {
    abstract override val id: String

    /**
     * The raw strings are private, so callers reach card data only through the derived view
     * states. onCardClick is a lambda that takes a String.
     */
    @Serializable
    data class Loaded(
      override val id: String = "",
      private val imageUrl: String,
      private val brandText: String,
      private val valueText: String?,
      private val expirationDateText: String?,
      @Polymorphic val onCardClick: (String) -> Unit,
    ) : Content() {
      // View states are derived from the card data and kept out of equals/hashCode/toString.
      override val imageViewState: SwiftlyImageViewState =
        SwiftlyImageViewState(
          source = SwiftlyImageSource.Remote(imageUrl),
          size = SwiftlyImageSize.XSmall,
        )

      override val brandTextViewState: SwiftlyTextViewState =
        SwiftlyTextViewState(
          text = brandText,
          typography = SemanticTypography.CaptionRegular,
          color = SemanticColor.LayoutOnSurface,
        )

      /**
       * A null valueText gives a null state; for example, valueText = null makes
       * valueTextViewState null. Otherwise the text is shown with TitleHeavy accent styling.
       */
      override val valueTextViewState: SwiftlyTextViewState? =
        valueText?.let {
          SwiftlyTextViewState(
            text = it,
            typography = SemanticTypography.TitleHeavy,
            color = SemanticColor.AccentsAccent,
          )
        }

      /**
       * This follows the same rule as the value: it is null when expirationDateText is null, and
       * otherwise uses CaptionMedium secondary styling.
       */
      override val expirationDateTextViewState: SwiftlyTextViewState? =
        expirationDateText?.let {
          SwiftlyTextViewState(
            text = it,
            typography = SemanticTypography.CaptionMedium,
            color = SemanticColor.LayoutOnSurfaceSecondary,
          )
        }

      /**
       * This matches Skeleton's background exactly, so the placeholder and the loaded card share a
       * surface, border and corners.
       */
      override val backgroundViewState: SwiftlyBackgroundViewState =
        SwiftlyBackgroundViewState(
          backgroundColor = SemanticColor.LayoutSurfaceHigh,
          borderColor = SemanticColor.LayoutStrokes,
          borderWidth = BorderWidthStyle.ThinBorder,
          corners = Corners.All,
          cornerRadius = CornerRadiusStyle.StandardRadius,
        )
    }
  }

  /**
   * As a data object, Skeleton is a single instance, and its equality is based only on its type.
   */
  @Serializable
  data object Skeleton : SwiftlyHRewardCardViewState() {
    /**
     * Each of the three skeleton text slots gets this run of 100 underscores as placeholder text.
     */
    private val text = "_".repeat(100)

    override val id: String = ""

    /**
     * It uses a bundled semantic image instead of a remote source, so the placeholder does not
     * depend on any URL.
     */
    override val imageViewState: SwiftlyImageViewState =
      SwiftlyImageViewState(
        source = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
        size = SwiftlyImageSize.XSmall,
        skeleton = true,
      )

    override val brandTextViewState: SwiftlyTextViewState =
      SwiftlyTextViewState(
        text = text,
        typography = SemanticTypography.CaptionRegular,
        color = SemanticColor.LayoutOnSurface,
        skeleton = true,
      )

    /**
     * Unlike in Loaded, the value and expiration states here are always present, so the
     * placeholder fills every text slot.
     */
    override val valueTextViewState: SwiftlyTextViewState =
      SwiftlyTextViewState(
        text = text,
        typography = SemanticTypography.TitleHeavy,
        color = SemanticColor.AccentsAccent,
        skeleton = true,
      )

    override val expirationDateTextViewState: SwiftlyTextViewState =
      SwiftlyTextViewState(
        text = text,
        typography = SemanticTypography.CaptionMedium,
        color = SemanticColor.LayoutOnSurfaceSecondary,
        skeleton = true,
      )

    override val backgroundViewState: SwiftlyBackgroundViewState =
      SwiftlyBackgroundViewState(
        backgroundColor = SemanticColor.LayoutSurfaceHigh,
        borderColor = SemanticColor.LayoutStrokes,
        borderWidth = BorderWidthStyle.ThinBorder,
        corners = Corners.All,
        cornerRadius = CornerRadiusStyle.StandardRadius,
      )
  }
}
