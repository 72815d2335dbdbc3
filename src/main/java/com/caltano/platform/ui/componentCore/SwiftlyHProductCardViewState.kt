package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.rawValue
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyHProductCardViewState : ViewState {
    abstract val id: String

    @Serializable
    sealed class Loaded : SwiftlyHProductCardViewState() {
        abstract override val id: String
        abstract val imageSource: SwiftlyImageSource
        abstract val flag: SwiftlyFlagViewState?
        abstract val hasCoupons: Boolean
        /**
         * The only use of this flag here is to drive sponsoredTextViewState. True adds the caption
         * and false leaves it null.
         */
        abstract val isSponsored: Boolean
        abstract val addToListButtonViewState: SwiftlyButtonViewState?
        abstract val cardAction: (id: String) -> Unit
        abstract val buttonOrStepper: SwiftlyButtonOrStepperViewState?
        abstract val dividerViewState: SwiftlyDividerViewState?
        abstract val validDatesTextViewState: SwiftlyTextViewState?
        abstract val currentPriceTextViewState: SwiftlyTextViewState?
        abstract val aisleTextViewState: SwiftlyTextViewState?
        abstract val productDescriptionTextViewState: SwiftlyTextViewState?
        abstract val priceTextViewState: SwiftlyTextViewState?
        abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        // Built anew on each access, with a fresh random id
        val sponsoredTextViewState: SwiftlyTextViewState?
            get() =
                if (isSponsored) {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText =
                            SemanticText.Res(
                                resource = Strings.price_sponsored,
                            ),
                        semanticTypography = SemanticTypography.CaptionRegular,
                        semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                        isBackground = false,
                    )
                } else {
                    null
                }

        /**
         * This follows the same rule as sponsoredTextViewState: each read builds a new state with
         * a new random id, and the result is null when hasCoupons is false.
         */
        val couponsTextViewState: SwiftlyTextViewState?
            get() =
                if (hasCoupons) {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText =
                            SemanticText.Res(
                                resource = Strings.product_card_coupons_banner,
                            ),
                        semanticTypography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.PricesCouponValue,
                        isBackground = false,
                    )
                } else {
                    null
                }

        @Deprecated(
            "This is only used by swift side to create ViewState. " +
                "SwiftlyViewBlock does not need this. It will be removed soon.",
            ReplaceWith("priceTextViewState"),
        )
        /**
         * Reads the raw value of priceTextViewState, and is null whenever that state is null.
         */
        val priceText
            get() = priceTextViewState?.semanticText?.rawValue()

        @Deprecated(
            "This is only used by swift side to create ViewState. " +
                "SwiftlyViewBlock does not need this. It will be removed soon.",
            ReplaceWith("productDescriptionTextViewState"),
        )
        /**
         * Null whenever productDescriptionTextViewState is null, which for Discount means no
         * description was given.
         */
        val productDescription
            get() = productDescriptionTextViewState?.semanticText?.rawValue()

        /**
         * Shows the old price struck through (priceTextViewState) and newPriceText in bold accent.
         * Each plain text parameter becomes its view state through the defaults below. Kotlin
         * evaluates defaults in declaration order, so a default may only read parameters listed
         * above it. Each default also draws a new random id, so two Discounts built from identical
         * arguments never share text ids. Here priceTextViewState is narrowed to non-null.
         */
        @Serializable
        class Discount(
            override val id: String,
            override val imageSource: SwiftlyImageSource,
            override val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val newPriceText: String,
            private val productDescriptionSemanticText: SemanticText?,
            override val hasCoupons: Boolean = false,
            override val isSponsored: Boolean,
            private val aisleText: String?,
            override val addToListButtonViewState: SwiftlyButtonViewState?,
            override val cardAction: (id: String) -> Unit = { },
            override val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            override val dividerViewState: SwiftlyDividerViewState? = null,
            private val validDatesText: String? = null,
            private val currentPriceText: String? = null,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? =
                null,
            private val isHighlighted: Boolean = false,
            override val validDatesTextViewState: SwiftlyTextViewState? =
                validDatesText?.let {
                    // Passing validDatesTextViewState explicitly leaves validDatesText unused. A
                    // null text gives a null view state, so the row is absent rather than shown
                    // empty.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw(it),
                        semanticTypography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        isBackground = false,
                    )
                },
            override val currentPriceTextViewState: SwiftlyTextViewState? =
                currentPriceText?.let {
                    // For example, currentPriceText = "3.99" yields a CaptionMedium raw-text
                    // state, and null yields null.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw(it),
                        semanticTypography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        isBackground = false,
                    )
                },
            override val aisleTextViewState: SwiftlyTextViewState? =
                aisleText?.let {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw(it),
                        semanticTypography = SemanticTypography.FootnoteMedium,
                        semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                        isBackground = false,
                    )
                },
            override val productDescriptionTextViewState: SwiftlyTextViewState? =
                productDescriptionSemanticText?.let {
                    // The description already arrives as a SemanticText, so it is passed through
                    // as is, not wrapped in Raw.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = it,
                        semanticTypography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        isBackground = false,
                    )
                },
            override val priceTextViewState: SwiftlyTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = priceSemanticText,
                    semanticTypography = SemanticTypography.SubtitleRegularStrikethrough,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    isBackground = false,
                ),
            private val newPriceTextViewState: SwiftlyTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(newPriceText),
                    semanticTypography = SemanticTypography.TitleBold,
                    semanticColor = SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted,
                    isBackground = false,
                ),
        ) : Loaded()
    }

    companion object
}
