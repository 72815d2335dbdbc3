package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
sealed class SwiftlyHProductCardViewState : ViewState {

    @Serializable
    sealed class Loaded(
    ) : SwiftlyHProductCardViewState() {

        /**
         * The text inputs are private, so only the non-text fields can be read from outside this
         * class.
         */
        @Serializable
        data class Discount(
            val id: String,
            val imageSource: SwiftlyImageSource,
            val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val newPriceText: String,
            private val productDescriptionSemanticText: SemanticText?,
            val hasCoupons: Boolean,
            val isSponsored: Boolean,
            private val aisleText: String?,
            val addToListButtonViewState: SwiftlyButtonViewState?,
            val cardAction: (id: String) -> Unit,
            val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            val dividerViewState: SwiftlyDividerViewState?,
            private val validDatesText: String?,
            private val currentPriceText: String?,
            val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            private val isHighlighted: Boolean = false,
        ) : Loaded() {
            /**
             * Plain strings are wrapped as SemanticText. Through this path, visibility tracking is
             * always null and highlighting is always false.
             */
            @Deprecated("Use constructor with SemanticText instead for better text localization support")
            constructor(
                id: String,
                imageSource: SwiftlyImageSource,
                flag: SwiftlyFlagViewState?,
                priceText: String,
                newPriceText: String,
                productDescriptionText: String?,
                hasCoupons: Boolean,
                isSponsored: Boolean,
                aisleText: String?,
                addToListButtonViewState: SwiftlyButtonViewState?,
                cardAction: (id: String) -> Unit,
                buttonOrStepper: SwiftlyButtonOrStepperViewState?,
                dividerViewState: SwiftlyDividerViewState?,
                validDatesText: String?,
                currentPriceText: String?,
            ) : this(
                id = id,
                imageSource = imageSource,
                flag = flag,
                priceSemanticText = priceText.asSemanticText(),
                newPriceText = newPriceText,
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
                visibilityTrackerViewState = null,
                isHighlighted = false
            )
        }

        /**
         * Equality and hashCode use only the constructor values, so the sub-view states below
         * never affect them. cardAction is compared by reference, so states built with different
         * lambdas are unequal even when every other field matches.
         */
        @Serializable
        data class DiscountQualified(
            val id: String,
            val imageSource: SwiftlyImageSource,
            val flag: SwiftlyFlagViewState?,
            val priceSemanticText: SemanticText,
            val newPriceText: String,
            val promoText: String,
            val productDescriptionSemanticText: SemanticText?,
            val hasCoupons: Boolean = false,
            val isSponsored: Boolean,
            val aisleText: String?,
            val addToListButtonViewState: SwiftlyButtonViewState?,
            val cardAction: (id: String) -> Unit = {},
            val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            val dividerViewState: SwiftlyDividerViewState? = null,
            val validDatesText: String? = null,
            val currentPriceText: String? = null,
            val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            val isHighlighted: Boolean = false,
        ) : Loaded() {

            // subviews
            val validDatesTextViewState = validDatesText?.let {
                // Every sub-view gets a fresh random id on each construction, including copy(), so
                // ids differ between otherwise equal states.
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(it),
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isLoading = false
                )
            }

            // A null source text leaves the matching sub-view null. The aisle and description
            // views below follow the same rule.
            val currentPriceTextViewState = currentPriceText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(it),
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isLoading = false
                )
            }

            val aisleTextViewState = aisleText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(it),
                    typography = SemanticTypography.FootnoteMedium,
                    color = SemanticColor.LayoutOnSurfaceSecondary,
                    isLoading = false
                )
            }

            // The description keeps the SemanticText as passed instead of wrapping it in Raw, so
            // localized text reaches the view unchanged.
            val productDescriptionTextViewState = productDescriptionSemanticText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = it,
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isLoading = false
                )
            }

            // The original price is always present. It is drawn struck through in the secondary
            // color so it reads as the replaced price next to newPriceTextViewState.
            val priceTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                text = priceSemanticText,
                typography = SemanticTypography.SubtitleRegularStrikethrough,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                isLoading = false
            )

            val promoTextViewState = promoText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(it),
                    typography = SemanticTypography.CaptionBold,
                    color = SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted,
                    isLoading = false,
                )
            }

            // Only this view and the promo view carry isHighlighted. All other sub-views ignore
            // it.
            val newPriceTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                text = SemanticText.Raw(newPriceText),
                typography = SemanticTypography.TitleBold,
                color = SemanticColor.AccentsAccent,
                isHighlighted = isHighlighted,
                isLoading = false,
            )
        }
    }
}
