/*
 * Holds the display data for a product tile and, at construction, builds child view states for its
 * image and for its brand, aisle and sponsored text. Each child state is null when its input is
 * null. The child states are declared in the class body, so the data class's equals, hashCode,
 * toString and copy ignore them. copy rebuilds them from the new values.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID

public data class SwiftlyIxmeTorViewState(
  public override val id: String,
  public val imageSource: SwiftlyImageSource?,
  public val addToListButtonViewState: SwiftlyButtonViewState?,
  public val flagViewState: SwiftlyFlagViewState?,
  public val brandText: String?,
  public val productNameText: String,
  public val priceViewState: SwiftlyIxmeTorPriceStyle?,
  public val aisleText: String?,
  public val sponsoredText: String?,
  public val onSelectAStoreClick: () -> Unit,
  public val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
  public val isSkeleton: Boolean,
) : ViewState {
  /**
   * Only the image follows isSkeleton. The three text states always set skeleton to false.
   */
  public val imageViewState: SwiftlyImageViewState? =
    imageSource?.let {
      SwiftlyImageViewState(
        source = it,
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.Small,
        skeleton = isSkeleton,
      )
    }

  public val brandTextViewState: SwiftlyTextViewState? =
    brandText?.let {
      // A random UUID is made for each text state on every construction. Two equal instances, or a
      // copy, therefore carry child text states with different ids.
      SwiftlyTextViewState(
        id = UUID.randomUUID().toString(),
        semanticText = SemanticText.Raw(it),
        typography = SemanticTypography.CaptionMedium,
        color = SemanticColor.LayoutOnSurface,
        skeleton = false,
      )
    }

  public val aisleTextViewState: SwiftlyTextViewState? =
    aisleText?.let {
      SwiftlyTextViewState(
        id = UUID.randomUUID().toString(),
        semanticText = SemanticText.Raw(it),
        typography = SemanticTypography.FootnoteMedium,
        color = SemanticColor.LayoutOnSurfaceSecondary,
        skeleton = false,
      )
    }

  public val sponsoredTextViewState: SwiftlyTextViewState? =
    sponsoredText?.let {
      SwiftlyTextViewState(
        id = UUID.randomUUID().toString(),
        semanticText = SemanticText.Raw(it),
        typography = SemanticTypography.CaptionRegular,
        color = SemanticColor.LayoutOnSurfaceSecondary,
        skeleton = false,
      )
    }
}
