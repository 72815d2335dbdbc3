/*
 * Models a coupon card's view state as a serializable sealed hierarchy: a Skeleton holding only id
 * and style, and a Content branch with Redeemed, Available and Expired cases that share the same
 * display fields. Because both levels are sealed, a when over these types can be exhaustive. Each
 * Content case adds at most one field of its own.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

/**
 * A sealed class marked this way is encoded polymorphically by kotlinx.serialization, so the
 * concrete subtype is recorded and restored on decode.
 */
@Serializable
public sealed class SwiftlyCouponCoreViewState : ViewState {
  /**
   * Every subtype must supply id, and Content.image reuses it as the image's id.
   */
  public abstract override val id: String

  public abstract val style: SwiftlyCouponCoreStyle

  /**
   * The id has a default, so a placeholder can be built from a style alone.
   */
  @Serializable
  public data class Skeleton(
    override val id: String = "",
    override val style: SwiftlyCouponCoreStyle,
  ) : SwiftlyCouponCoreViewState()

  @Serializable
  public sealed class Content : SwiftlyCouponCoreViewState() {
    /**
     * Both flag and imageSource may be null, and image passes a null source through unchanged.
     */
    public abstract val flag: SwiftlyFlagViewState?
    public abstract val imageSource: SwiftlyImageSource?
    public abstract val brandText: String
    public abstract val valueText: String
    public abstract val descriptionText: String
    public abstract val expirationDate: String
    /**
     * This flag is stored on its own and is not derived from imageSource here, so the code that
     * builds the state decides both values.
     */
    public abstract val hasNoImage: Boolean
    public abstract val descriptionHeader: SwiftlyHeadlineViewState
    public abstract val dividerViewState: SwiftlyDividerViewState

    // Built on each access from the coupon's id and image source
    public val image: SwiftlyImageViewState
      get() = SwiftlyImageViewState(
        id = id,
        source = imageSource,
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.None,
      )

    /**
     * Adds redeemedDate, which is held as a String just like expirationDate.
     */
    @Serializable
    public data class Redeemed(
      override val id: String,
      override val style: SwiftlyCouponCoreStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource?,
      override val brandText: String,
      override val valueText: String,
      override val descriptionText: String,
      override val expirationDate: String,
      override val hasNoImage: Boolean,
      override val descriptionHeader: SwiftlyHeadlineViewState,
      override val dividerViewState: SwiftlyDividerViewState,
      public val redeemedDate: String
    ) : Content()

    /**
     * Adds limitsText, which defaults to null so callers may leave it out.
     */
    @Serializable
    public data class Available(
      override val id: String,
      override val style: SwiftlyCouponCoreStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource?,
      override val brandText: String,
      override val valueText: String,
      override val descriptionText: String,
      override val expirationDate: String,
      override val hasNoImage: Boolean,
      override val descriptionHeader: SwiftlyHeadlineViewState,
      override val dividerViewState: SwiftlyDividerViewState,
      public val limitsText: SwiftlyTextViewState? = null
    ) : Content()

    /**
     * Carries only the shared Content fields and adds none of its own.
     */
    @Serializable
    public data class Expired(
      override val id: String,
      override val style: SwiftlyCouponCoreStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource?,
      override val brandText: String,
      override val valueText: String,
      override val descriptionText: String,
      override val expirationDate: String,
      override val hasNoImage: Boolean,
      override val descriptionHeader: SwiftlyHeadlineViewState,
      override val dividerViewState: SwiftlyDividerViewState
    ) : Content()
  }
}
