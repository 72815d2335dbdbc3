/*
 * Describes a coupon card as a sealed set of immutable states: six Content states for a loaded
 * coupon and a Skeleton placeholder, all sharing the id, style, tap callback, image and optional
 * button that the base type declares. Content states hold raw card data. They build their image
 * from imageSource on every read, and build their button once, at construction, from buttonText,
 * buttonAction and the style-dependent buttonStyle. Each Content state fixes its own icon, button
 * content and button state, so moving a coupon between states means building an instance of the
 * target class with the same fields. Skeleton carries no coupon data and returns skeleton image
 * and button views instead.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.Serializable

/**
 * V-Coupon Card View State
 *
 * @property id
 * @property style
 * @property tapAction
 * @property image
 * @property buttonViewState
 * @property buttonAction
 */
@Serializable
public sealed class SwiftlyVCouponCardViewState : ViewState {
  public abstract override val id: String
  /**
   * Its ordinal, not its name, selects the button style in Content.buttonStyle, so reordering the
   * enum's entries changes which button a card gets.
   */
  public abstract val style: SwiftlyVCouponCardStyle
  /**
   * Every concrete state defaults tapAction to a lambda that ignores its argument, so unlike
   * buttonAction it can never be null.
   */
  public abstract val tapAction: (couponId: String) -> Unit
  public abstract val image: SwiftlyImageViewState
  /**
   * Null means the card shows no button. Content states produce null whenever buttonAction or
   * buttonText is null; Skeleton produces null only when buttonAction is null.
   */
  public abstract val buttonViewState: SwiftlyButtonViewState?
  public abstract val buttonAction: ((couponId: String) -> Unit)?

  /**
   * Content
   *
   * @property id
   * @property style
   * @property tapAction
   * @property buttonAction
   * @property flag
   * @property imageSource
   * @property brandText
   * @property valueText
   * @property descriptionText
   * @property expirationDate
   * @property image
   * @property buttonViewState
   * @property buttonText
   * @property buttonStyle
   * @property visibilityTrackerViewState
   */
  @Serializable
  public sealed class Content : SwiftlyVCouponCardViewState() {
    public abstract val flag: SwiftlyFlagViewState?
    public abstract val imageSource: SwiftlyImageSource
    public abstract val brandText: String
    public abstract val valueText: String?
    public abstract val descriptionText: String
    public abstract val expirationDate: String
    // This text gates the button in every Content state, including Clipping, which draws only an
    // icon and never displays the text.
    public abstract val buttonText: String?
    public abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

    override val image: SwiftlyImageViewState
      get() = SwiftlyImageViewState(
        source = imageSource,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
      )

    // The first card style uses a tertiary button, the second one the clip button.
    public val buttonStyle: SwiftlyButtonStyle
      get() = when (style.ordinal) {
        // Example: a style with ordinal 1 yields Clip, while one with ordinal 2 reaches the else
        // branch and throws. Each Content state reads buttonStyle while building its button, so
        // that throw happens inside the constructor whenever buttonAction and buttonText are both
        // non-null.
        0 -> SwiftlyButtonStyle.Tertiary
        1 -> SwiftlyButtonStyle.Clip
        else -> throw NoWhenBranchMatchedException()
      }

    /**
     * Available - A V-Coupon that is ready to be clipped.
     *
     */
    @Serializable
    public data class Available(
      override val id: String,
      override val style: SwiftlyVCouponCardStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val brandText: String,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String?,
      override val tapAction: (String) -> Unit = {},
      override val buttonAction: ((String) -> Unit)? = {},
      override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Content() {
      // Computed once during construction, after the constructor properties are assigned, so
      // copy() with a new buttonText or buttonAction rebuilds it. Because buttonAction defaults to
      // a no-op rather than null, a button appears whenever buttonText is given, unless null is
      // passed for buttonAction explicitly.
      override val buttonViewState: SwiftlyButtonViewState? =
        if (buttonAction != null && buttonText != null) {
          // A leading Clip icon beside the text, in the Active state; the button state is fixed by
          // the class, not passed in by callers.
          SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
              icon = SwiftlyButtonIcon(
                icon = SemanticIcon.Clip,
                orientation = SwiftlyIconOrientation.Leading,
              ),
              text = buttonText,
            ),
            style = buttonStyle,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
          )
        } else {
          null
        }
    }

    /**
     * Clipped - A V-Coupon that has been clipped into the shopper's Coupon Wallet.
     *
     */
    @Serializable
    public data class Clipped(
      override val id: String,
      override val style: SwiftlyVCouponCardStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val brandText: String,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String?,
      override val tapAction: (String) -> Unit = {},
      override val buttonAction: ((String) -> Unit)? = {},
      override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Content() {
      override val buttonViewState: SwiftlyButtonViewState? =
        if (buttonAction != null && buttonText != null) {
          // Same layout as Available, but with a Check icon and the Success state.
          SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
              icon = SwiftlyButtonIcon(
                icon = SemanticIcon.Check,
                orientation = SwiftlyIconOrientation.Leading,
              ),
              text = buttonText,
            ),
            style = buttonStyle,
            state = SwiftlyButtonState.Success,
            height = SwiftlyButtonHeight.Short,
          )
        } else {
          null
        }
    }

    /**
     * Clipping - A V-Coupon that are in the process of being added to the shopper's Coupon Wallet.
     *
     * Used during the interim state where the [Available] transitions into a [Clipped] or [Failed]
     * state.
     *
     */
    @Serializable
    public data class Clipping(
      override val id: String,
      override val style: SwiftlyVCouponCardStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val brandText: String,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String?,
      override val tapAction: (String) -> Unit = {},
      override val buttonAction: ((String) -> Unit)? = {},
      override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Content() {
      // Icon-only content with a Pending icon in the Loading state. buttonText must still be
      // non-null for the button to exist, although it is not passed on.
      override val buttonViewState: SwiftlyButtonViewState? =
        if (buttonAction != null && buttonText != null) {
          SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Icon(
              icon = SwiftlyButtonIcon(
                icon = SemanticIcon.Pending,
                orientation = SwiftlyIconOrientation.Leading,
              ),
            ),
            style = buttonStyle,
            state = SwiftlyButtonState.Loading,
            height = SwiftlyButtonHeight.Short,
          )
        } else {
          null
        }
    }

    /**
     * Expired - An expired V-Coupon.
     *
     */
    @Serializable
    public data class Expired(
      override val id: String,
      override val style: SwiftlyVCouponCardStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val brandText: String,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String?,
      override val tapAction: (String) -> Unit = {},
      override val buttonAction: ((String) -> Unit)? = {},
      override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Content() {
      override val buttonViewState: SwiftlyButtonViewState? =
        if (buttonAction != null && buttonText != null) {
          // Text-only content in the same Failed state that Failed uses, so the two buttons differ
          // only in Failed's leading Refresh icon.
          SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(buttonText),
            style = buttonStyle,
            state = SwiftlyButtonState.Failed,
            height = SwiftlyButtonHeight.Short,
          )
        } else {
          null
        }
    }

    /**
     * Failed
     *
     */
    @Serializable
    public data class Failed(
      override val id: String,
      override val style: SwiftlyVCouponCardStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val brandText: String,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String?,
      override val tapAction: (String) -> Unit = {},
      override val buttonAction: ((String) -> Unit)? = {},
      override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Content() {
      override val buttonViewState: SwiftlyButtonViewState? =
        if (buttonAction != null && buttonText != null) {
          // A leading Refresh icon beside the text, in the Failed state.
          SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
              icon = SwiftlyButtonIcon(
                icon = SemanticIcon.Refresh,
                orientation = SwiftlyIconOrientation.Leading,
              ),
              text = buttonText,
            ),
            style = buttonStyle,
            state = SwiftlyButtonState.Failed,
            height = SwiftlyButtonHeight.Short,
          )
        } else {
          null
        }
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardInitString(value: String) {}
      }
    }

    /**
     * Redeemed - A V-Coupon that has been redeemed.
     *
     */
    @Serializable
    public data class Redeemed(
      override val id: String,
      override val style: SwiftlyVCouponCardStyle,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val brandText: String,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String?,
      override val tapAction: (String) -> Unit = {},
      override val buttonAction: ((String) -> Unit)? = {},
      override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
    ) : Content() {
      override val buttonViewState: SwiftlyButtonViewState? =
        if (buttonAction != null && buttonText != null) {
          // Text-only content like Expired, but in the Inactive state.
          SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(buttonText),
            style = buttonStyle,
            state = SwiftlyButtonState.Inactive,
            height = SwiftlyButtonHeight.Short,
          )
        } else {
          null
        }
    }
  }

  /**
   * Skeleton
   *
   */
  @Serializable
  public data class Skeleton(
    override val id: String = "",
    override val style: SwiftlyVCouponCardStyle,
    override val tapAction: (String) -> Unit = {},
    override val buttonAction: ((String) -> Unit)? = {},
  ) : SwiftlyVCouponCardViewState() {
    // Recomputed on every read, and takes only a size, since Skeleton has no imageSource.
    override val image: SwiftlyImageViewState
      get() = SwiftlyImageViewState.skeleton(SwiftlyImageSize.Medium)
    // Unlike the Content states, this getter runs on every read and does not depend on any text.
    // The default no-op buttonAction yields a skeleton button, and passing null hides it.
    override val buttonViewState: SwiftlyButtonViewState?
      get() = if (buttonAction != null) {
        SwiftlyButtonViewState.skeleton(height = SwiftlyButtonHeight.Short)
      } else {
        null
      }
  }
}
