/*
 * Models a card made of one image and one button, either as a placeholder Skeleton or as one of
 * six Content states that share the same text fields and differ only in how the button is built.
 * Every Content subclass takes the same nine constructor values. Each one builds its
 * buttonViewState once at construction, from buttonText and the shared Clip style. Its image, by
 * contrast, is rebuilt from imageSource on every read. Both callbacks take a String and default to
 * lambdas that do nothing.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyHCouponCardViewState : ViewState {
  public abstract override val id: String
  public abstract val image: SwiftlyImageViewState
  public abstract val buttonViewState: SwiftlyButtonViewState
  /**
   * The callbacks are function values, so the data-class equals on any subtype compares them by
   * reference. Two states with equal text but different lambda instances are therefore unequal.
   */
  public abstract val tapAction: (String) -> Unit
  public abstract val buttonAction: (String) -> Unit

  @Serializable
  public sealed class Content : SwiftlyHCouponCardViewState() {
    public abstract val imageSource: SwiftlyImageSource
    public abstract val flag: SwiftlyFlagViewState?
    public abstract val valueText: String?
    public abstract val expirationDate: String
    public abstract val buttonText: String
    public abstract val descriptionText: String
    public abstract override val id: String

    /**
     * A new SwiftlyImageViewState is built on each read, always Medium size with Small padding. A
     * copy with a different imageSource therefore shows the new source without any cached value.
     */
    override val image: SwiftlyImageViewState
      get() =
        SwiftlyImageViewState(
          source = imageSource,
          size = SwiftlyImageSize.Medium,
          padding = SwiftlyImagePadding.Small,
        )

    /**
     * The same Clip style is used in all six states. Each subclass's buttonViewState initializer
     * reads it while the object is being constructed.
     */
    public val buttonStyle: SwiftlyButtonStyle
      get() = SwiftlyButtonStyle.Clip

    @Serializable
    public data class Available(
      override val id: String,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String,
      override val tapAction: (String) -> Unit = { },
      override val buttonAction: (String) -> Unit = { },
    ) : Content() {
      // Built once during construction and declared in the body rather than the constructor, so it
      // takes no part in equals, hashCode or copy's parameters. copy(buttonText = ...) still
      // rebuilds it, because copy runs the constructor again. Here the button shows a leading Clip
      // icon beside buttonText in the Active state.
      override val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
          content =
            SwiftlyButtonContent.IconWithText(
              SwiftlyButtonIcon(SemanticIcon.Clip, SwiftlyIconOrientation.Leading),
              buttonText,
            ),
          style = buttonStyle,
          state = SwiftlyButtonState.Active,
          height = SwiftlyButtonHeight.Short,
        )
      // Each function takes a String and ignores it, so a reference to one matches the (String) ->
      // Unit type of tapAction and buttonAction.
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardCaption(value: String) {}
        fun discardHint(value: String) {}
        fun discardMessage(value: String) {}
        fun discardWrite(value: String) {}
      }
    }

    @Serializable
    public data class Clipping(
      override val id: String,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String,
      override val tapAction: (String) -> Unit = { },
      override val buttonAction: (String) -> Unit = { },
    ) : Content() {
      // The button shows only a leading Pending icon in the Loading state. buttonText is still
      // required by the constructor, but it is not shown on the button.
      override val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
          content =
            SwiftlyButtonContent.Icon(
              SwiftlyButtonIcon(SemanticIcon.Pending, SwiftlyIconOrientation.Leading)
            ),
          style = buttonStyle,
          state = SwiftlyButtonState.Loading,
          height = SwiftlyButtonHeight.Short,
        )
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardTitle(value: String) {}
        fun fromString(value: String) {}
        fun fromArgument(value: String) {}
        fun fromValue(value: String) {}
      }
    }

    @Serializable
    public data class Clipped(
      override val id: String,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String,
      override val tapAction: (String) -> Unit = { },
      override val buttonAction: (String) -> Unit = { },
    ) : Content() {
      // The button shows a leading Check icon beside buttonText in the Success state.
      override val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
          content =
            SwiftlyButtonContent.IconWithText(
              SwiftlyButtonIcon(SemanticIcon.Check, SwiftlyIconOrientation.Leading),
              buttonText,
            ),
          style = buttonStyle,
          state = SwiftlyButtonState.Success,
          height = SwiftlyButtonHeight.Short,
        )
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardHint(value: String) {}
      }
    }

    @Serializable
    public data class Failed(
      override val id: String,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String,
      override val tapAction: (String) -> Unit = { },
      override val buttonAction: (String) -> Unit = { },
    ) : Content() {
      // The button shows a leading Refresh icon beside buttonText in the Failed state.
      override val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
          content =
            SwiftlyButtonContent.IconWithText(
              SwiftlyButtonIcon(SemanticIcon.Refresh, SwiftlyIconOrientation.Leading),
              buttonText,
            ),
          style = buttonStyle,
          state = SwiftlyButtonState.Failed,
          height = SwiftlyButtonHeight.Short,
        )
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardCaption(value: String) {}
        fun discardHint(value: String) {}
        fun discardLabel(value: String) {}
        fun discardMessage(value: String) {}
        fun discardPrompt(value: String) {}
        fun discardTitle(value: String) {}
      }
    }

    @Serializable
    public data class Redeemed(
      override val id: String,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String,
      override val tapAction: (String) -> Unit = { },
      override val buttonAction: (String) -> Unit = { },
    ) : Content() {
      // The button shows buttonText alone, with no icon, in the Inactive state.
      override val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
          content = SwiftlyButtonContent.Text(buttonText),
          style = buttonStyle,
          state = SwiftlyButtonState.Inactive,
          height = SwiftlyButtonHeight.Short,
        )
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardCaption(value: String) {}
        fun discardHint(value: String) {}
        fun discardMessage(value: String) {}
        fun discardPrompt(value: String) {}
      }
    }

    @Serializable
    public data class Expired(
      override val id: String,
      override val flag: SwiftlyFlagViewState?,
      override val imageSource: SwiftlyImageSource,
      override val valueText: String?,
      override val descriptionText: String,
      override val expirationDate: String,
      override val buttonText: String,
      override val tapAction: (String) -> Unit = { },
      override val buttonAction: (String) -> Unit = { },
    ) : Content() {
      // The content is text only, as in Redeemed, but the state is Failed. The Failed class uses
      // the same state, yet it differs by adding the Refresh icon.
      override val buttonViewState: SwiftlyButtonViewState =
        SwiftlyButtonViewState(
          content = SwiftlyButtonContent.Text(buttonText),
          style = buttonStyle,
          state = SwiftlyButtonState.Failed,
          height = SwiftlyButtonHeight.Short,
        )
      companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardCaption(value: String) {}
        fun discardHint(value: String) {}
        fun discardLabel(value: String) {}
        fun discardMessage(value: String) {}
        fun discardPrompt(value: String) {}
        fun discardTitle(value: String) {}
      }
    }
  }

  /**
   * Every parameter has a default, so Skeleton() can be built with no arguments. It carries no
   * text, flag or image source, only placeholder visuals.
   */
  @Serializable
  public data class Skeleton(
    override val id: String = "",
    override val tapAction: (String) -> Unit = { },
    override val buttonAction: (String) -> Unit = { },
  ) : SwiftlyHCouponCardViewState() {

    // Both getters call the skeleton factories on each read. They use the same Medium image size
    // and Short button height as the Content states, so the placeholder matches their dimensions.
    override val image: SwiftlyImageViewState
      get() = SwiftlyImageViewState.skeleton(size = SwiftlyImageSize.Medium)

    override val buttonViewState: SwiftlyButtonViewState
      get() = SwiftlyButtonViewState.skeleton(SwiftlyButtonHeight.Short)
    companion object {
      // The no-op default of the String callbacks, as the decompiled callers name it.
      fun discardLabel(value: String) {}
    }
  }
}
