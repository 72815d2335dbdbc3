package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyHProductCardViewState : ViewState {

    /**
     * Loaded groups the two priced card variants. Code that handles Loaded has to cover both
     * DiscountQualified and Qualified.
     */
    @Serializable
    public sealed class Loaded : SwiftlyHProductCardViewState() {

        /**
         * This card shows a struck-through original price next to a new price. Only the promo and
         * new-price texts react to isHighlighted.
         */
        @Serializable
        public data class DiscountQualified(
            val id: String,
            val imageSource: SwiftlyImageSource,
            val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val newPriceText: String,
            private val promoText: String,
            private val productDescriptionSemanticText: SemanticText?,
            val hasCoupons: Boolean,
            val isSponsored: Boolean,
            private val aisleText: String?,
            val addToListButtonViewState: SwiftlyButtonViewState?,
            val cardAction: (String) -> Unit = {},
            val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            val dividerViewState: SwiftlyDividerViewState? = null,
            private val validDatesText: String? = null,
            private val currentPriceText: String? = null,
            val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            private val isHighlighted: Boolean = false,
        ) : Loaded() {

            // Plain strings are wrapped with asSemanticText. This path always sets isHighlighted
            // to false and leaves visibilityTrackerViewState at its null default.
            @Deprecated(message = "Use the constructor that takes SemanticText values")
            public constructor(
                id: String,
                imageSource: SwiftlyImageSource,
                flag: SwiftlyFlagViewState?,
                priceText: String,
                newPriceText: String,
                promoText: String,
                productDescriptionText: String?,
                hasCoupons: Boolean,
                isSponsored: Boolean,
                aisleText: String?,
                addToListButtonViewState: SwiftlyButtonViewState?,
                cardAction: (String) -> Unit = {},
                buttonOrStepper: SwiftlyButtonOrStepperViewState?,
                dividerViewState: SwiftlyDividerViewState? = null,
                validDatesText: String? = null,
                currentPriceText: String? = null,
            ) : this(
                id = id,
                imageSource = imageSource,
                flag = flag,
                priceSemanticText = priceText.asSemanticText(),
                newPriceText = newPriceText,
                promoText = promoText,
                productDescriptionSemanticText = productDescriptionText?.asSemanticText(),
                hasCoupons = hasCoupons,
                isSponsored = isSponsored,
                aisleText = aisleText,
                addToListButtonViewState = addToListButtonViewState,
                cardAction = cardAction,
                buttonOrStepper = buttonOrStepper,
                dividerViewState = dividerViewState,
                validDatesText = validDatesText,
                currentPriceText = currentPriceText,
                isHighlighted = false,
            )

            // The text view states are body properties, so data-class equals, hashCode and copy
            // ignore them. Each instance, including every copy(), draws fresh random ids, so two
            // equal cards never share text ids.
            private val validDatesTextViewState = validDatesText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(it),
                    style = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            }

            private val currentPriceTextViewState = currentPriceText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(it),
                    style = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            }

            // A null aisleText yields no text state. An empty string still yields one.
            private val aisleTextViewState = aisleText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(it),
                    style = SemanticTypography.FootnoteMedium,
                    textColor = SemanticColor.LayoutOnSurfaceSecondary,
                    isLoading = false,
                )
            }

            // The SemanticText passes through unchanged, while the other optional texts are
            // wrapped as SemanticText.Raw.
            private val productDescriptionTextViewState =
                productDescriptionSemanticText?.let {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        textSemantic = it,
                        style = SemanticTypography.CaptionMedium,
                        textColor = SemanticColor.LayoutOnSurface,
                        isLoading = false,
                    )
                }

            // The original price uses the strikethrough style in a secondary color, so
            // newPriceText carries the visual weight.
            private val priceTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = priceSemanticText,
                    style = SemanticTypography.SubtitleRegularStrikethrough,
                    textColor = SemanticColor.LayoutOnSurfaceSecondary,
                    isLoading = false,
                )

            // isHighlighted is passed only to the promo and new-price text states. The price,
            // aisle, dates and description texts ignore it.
            private val promoTextViewState =
                promoText?.let {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        textSemantic = SemanticText.Raw(it),
                        style = SemanticTypography.CaptionBold,
                        textColor = SemanticColor.AccentsAccent,
                        isHighlighted = isHighlighted,
                        isLoading = false,
                    )
                }

            // newPriceText is non-null here, so this state always exists, unlike the optional
            // texts above.
            private val newPriceTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(newPriceText),
                    style = SemanticTypography.TitleBold,
                    textColor = SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted,
                    isLoading = false,
                )
        }

        /**
         * This is a plain class rather than a data class, so two instances built from the same
         * arguments are not equal and there is no copy().
         */
        @Serializable
        public class Qualified(
            val id: String,
            val imageSource: SwiftlyImageSource,
            val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val promoText: String?,
            private val productDescriptionSemanticText: SemanticText?,
            private val hasCoupons: Boolean = false,
            val isSponsored: Boolean,
            val aisleText: String?,
            val addToListButtonViewState: SwiftlyButtonViewState?,
            val cardAction: (String) -> Unit = {},
            val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            val dividerViewState: SwiftlyDividerViewState? = null,
            val validDatesText: String? = null,
            val currentPriceText: String? = null,
            val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            val isHighlighted: Boolean = false,
        ) : Loaded() {

            // aisleText, validDatesText and currentPriceText stay public here, but the derived
            // text states remain private. A null input produces no state.
            private val aisleTextViewState = aisleText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(it),
                    style = SemanticTypography.FootnoteMedium,
                    textColor = SemanticColor.LayoutOnSurfaceSecondary,
                    isLoading = false,
                )
            }

            private val currentPriceTextViewState = currentPriceText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(it),
                    style = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            }

            private val productDescriptionTextViewState =
                productDescriptionSemanticText?.let {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        textSemantic = it,
                        style = SemanticTypography.CaptionMedium,
                        textColor = SemanticColor.LayoutOnSurface,
                        isLoading = false,
                    )
                }

            private val validDatesTextViewState = validDatesText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = SemanticText.Raw(it),
                    style = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            }

            // Unlike the discounted card, this price uses TitleBold in the on-surface color with
            // no strikethrough, because there is no second price.
            private val priceTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textSemantic = priceSemanticText,
                    style = SemanticTypography.TitleBold,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )

            // A null promoText produces no state. When present, it is the only text here that
            // follows isHighlighted.
            private val promoTextViewState =
                promoText?.let {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        textSemantic = SemanticText.Raw(it),
                        style = SemanticTypography.CaptionBold,
                        textColor = SemanticColor.AccentsAccent,
                        isHighlighted = isHighlighted,
                        isLoading = false,
                    )
                }
        }
    }

}
