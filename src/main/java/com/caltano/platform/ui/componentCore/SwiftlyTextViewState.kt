/*
 * Holds the serializable state for one styled text element. The private highlight flag is turned
 * at construction into a background, small padding and a replacement text color, so consumers read
 * only these derived fields.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

/**
 * The color and highlight parameters are private, so callers read the public color property, which
 * already takes the highlight into account.
 */
@Serializable
data class SwiftlyTextViewState(
  override val id: String = "",
  val semanticText: SemanticText,
  val typography: SemanticTypography,
  private val semanticColor: SemanticColor,
  private val isHighlighted: Boolean = false,
  val skeleton: Boolean = false,
) : ViewState {

    // Derived from isHighlighted; serialized, but not part of equals/hashCode/copy.
    val backgroundViewState: SwiftlyBackgroundViewState? = if (isHighlighted)
      /**
       * Highlighted text gets the prices highlight surface, with mini-radius corners applied to
       * all corners.
       */
      SwiftlyBackgroundViewState(
        backgroundColor = SemanticColor.PricesHighlightSurface,
        corners = Corners.All,
        cornerRadius = CornerRadiusStyle.MiniRadius
    ) else null
    val padding: SemanticPadding? = if (isHighlighted) SemanticPadding.Small else null
    /**
     * When highlighted, the passed semanticColor is ignored and the on-highlight color is used.
     */
    val color: SemanticColor = if (isHighlighted) SemanticColor.PricesOnHighlightSurface else semanticColor

    /**
     * Wraps the plain string as SemanticText.Raw before delegating.
     */
    @Deprecated("Use SwiftlyText and SwiftlyTextViewState instead")
    constructor(
      id: String = "",
      text: String,
      typography: SemanticTypography,
      color: SemanticColor,
      skeleton: Boolean = false
    ): this(
      id,
      SemanticText.Raw(text),
      typography,
      color,
      skeleton
    )

    /**
     * Passes color on as semanticColor by name and leaves isHighlighted at false.
     */
    @Deprecated("Use SwiftlyText and SwiftlyTextViewState instead")
    constructor(
      id: String ="",
      semanticText: SemanticText,
      typography: SemanticTypography,
      color: SemanticColor,
      skeleton: Boolean = false
    ) : this(
      id = id,
      semanticText = semanticText,
      typography = typography,
      semanticColor = color,
      skeleton = skeleton,
    )

    /**
     * The skeleton is twenty underscores in BodyRegular, which gives the placeholder a
     * fixed-length line of text.
     */
    companion object {
        /**
         * Placeholder body text drawn as a skeleton.
         */
        fun skeleton(id: String = "") = SwiftlyTextViewState(
            id = id,
            semanticText = SemanticText.Raw("_".repeat(20)),
            typography = SemanticTypography.BodyRegular,
            semanticColor = SemanticColor.LayoutOnSurface,
            skeleton = true,
        )
    }
}
