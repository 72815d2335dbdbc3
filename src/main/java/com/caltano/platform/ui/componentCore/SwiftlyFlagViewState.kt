package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Swiftly Flag Component ViewState.
 *
 * Flag Component is a customizable component that is used to provide additional information on the item.
 *
 * @property id: the unique id to identify Flag ViewState and it's all related content.
 * @property text: [String] text contained into Flag.
 * @property icon: [SemanticIcon] to provide additional information on the [SwiftlyFlagStyle]
 * @property style: [SwiftlyFlagStyle] is responsible to update [SwiftlyBackgroundViewState] properties like
 * [SemanticColor] to accommodate the different style.
 * @property radiusConfiguration: [SwiftlyFlagRadiusConfiguration]
 */
@Serializable
public data class SwiftlyFlagViewState(
    override val id: String = "",
    val text: String,
    val icon: SemanticIcon? = null,
    val style: SwiftlyFlagStyle,
    val radiusConfiguration: SwiftlyFlagRadiusConfiguration,
) : ViewState {

    /**
     * Computed on every read and never stored, so each access builds a new instance with a fresh
     * random id. Two reads therefore differ, and the value is left out of this data class's
     * equality and serialization.
     */
    public val backgroundViewState: SwiftlyBackgroundViewState
        get() {
            val backgroundColor =
                when (style) {
                    SwiftlyFlagStyle.ProductAttribute -> SemanticColor.FlagProductAttribute
                    SwiftlyFlagStyle.ProductLoyalty -> SemanticColor.FlagProductLoyalty
                    SwiftlyFlagStyle.ProductSale -> SemanticColor.FlagProductSale
                    SwiftlyFlagStyle.ProductCurrency -> SemanticColor.FlagProductCurrency
                    SwiftlyFlagStyle.CouponExpires -> SemanticColor.FlagCouponExpires
                    SwiftlyFlagStyle.CouponFeatured -> SemanticColor.FlagCouponFeatured
                    SwiftlyFlagStyle.CouponNew -> SemanticColor.FlagCouponNew
                }
            val radius =
                when (radiusConfiguration) {
                    SwiftlyFlagRadiusConfiguration.ProductCard -> Corners.TopLeftBottomRight
                    SwiftlyFlagRadiusConfiguration.IxmeTor -> Corners.TopRight
                }
            return SwiftlyBackgroundViewState(
                backgroundColor = backgroundColor,
                cornerRadius = CornerRadiusStyle.StandardRadius,
                corners = radius,
                id = UUID.randomUUID().toString(),
            )
        }

    public val iconViewState: SwiftlyIconViewState?
        get() {
            // Null when no icon is set. The icon takes the same foreground color and CaptionMedium
            // size as the text so both match the style.
            return icon?.let {
                SwiftlyIconViewState(
                    icon = it,
                    foregroundColor = style.foregroundColor,
                    typography = SemanticTypography.CaptionMedium,
                )
            }
        }

    public val textViewState: SwiftlyTextViewState
        get() {
            // Like the background, this is rebuilt with a new random id on every read.
            return SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(text),
                typography = SemanticTypography.CaptionMedium,
                semanticColor = style.foregroundColor,
                false,
            )
        }
}
