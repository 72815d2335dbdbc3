package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Every card state, loaded or not, must expose a price text state.
 */
@Serializable
public sealed class SwiftlyHProductCardViewState : ViewState {

    public abstract val priceTextViewState: SwiftlyTextViewState

    @Serializable
    public sealed class Loaded : SwiftlyHProductCardViewState() {
        public abstract val id: String
        public abstract val imageSource: SwiftlyImageSource
        public abstract val flag: SwiftlyFlagViewState?
        public abstract val hasCoupons: Boolean
        public abstract val isSponsored: Boolean
        public abstract val addToListButtonViewState: SwiftlyButtonViewState?
        public abstract val cardAction: (String) -> Unit
        public abstract val buttonOrStepper: SwiftlyButtonOrStepperViewState?
        public abstract val dividerViewState: SwiftlyDividerViewState?
        public abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        public abstract val validDatesTextViewState: SwiftlyTextViewState?
        public abstract val currentPriceTextViewState: SwiftlyTextViewState?
        public abstract val aisleTextViewState: SwiftlyTextViewState?
        public abstract val productDescriptionTextViewState: SwiftlyTextViewState?

        @Serializable
        public data class DiscountQualified internal constructor(
            override val id: String,
            override val imageSource: SwiftlyImageSource,
            override val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val newPriceText: String,
            private val promoText: String,
            private val productDescriptionSemanticText: SemanticText?,
            override val hasCoupons: Boolean = false,
            override val isSponsored: Boolean,
            private val aisleText: String?,
            override val addToListButtonViewState: SwiftlyButtonViewState?,
            override val cardAction: (String) -> Unit = {},
            override val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            override val dividerViewState: SwiftlyDividerViewState? = null,
            private val validDatesText: String? = null,
            private val currentPriceText: String? = null,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            private val isHighlighted: Boolean = false,
        ) : Loaded() {
            // Text states derived from the raw fields; serialized after the constructor properties.
            override val validDatesTextViewState: SwiftlyTextViewState? = if (validDatesText != null) {
                // Each derived state draws a fresh random id when the instance is built, so copy()
                // gives new ids even when the text is unchanged. Data class equality uses only
                // constructor properties, so these ids never affect equals or hashCode.
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(validDatesText),
                    typography = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            } else {
                // A null raw string gives no state at all, but an empty string still gives a state
                // with empty text.
                null
            }

            override val currentPriceTextViewState: SwiftlyTextViewState? = if (currentPriceText != null) {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(currentPriceText),
                    typography = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            } else {
                null
            }

            override val aisleTextViewState: SwiftlyTextViewState? = if (aisleText != null) {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(aisleText),
                    typography = SemanticTypography.FootnoteMedium,
                    textColor = SemanticColor.LayoutOnSurfaceSecondary,
                    isLoading = false,
                )
            } else {
                null
            }

            // The description is passed through as the caller's SemanticText rather than being
            // wrapped in Raw like the other optional texts.
            override val productDescriptionTextViewState: SwiftlyTextViewState? = if (productDescriptionSemanticText != null) {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = productDescriptionSemanticText,
                    typography = SemanticTypography.CaptionMedium,
                    textColor = SemanticColor.LayoutOnSurface,
                    isLoading = false,
                )
            } else {
                null
            }

            // The old price is struck through in the secondary colour. It is always present,
            // unlike the optional text states above.
            override val priceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                text = priceSemanticText,
                typography = SemanticTypography.SubtitleRegularStrikethrough,
                textColor = SemanticColor.LayoutOnSurfaceSecondary,
                isLoading = false,
            )

            // This is always built and never null here. It is shown only when isHighlighted is
            // true, which defaults to false.
            public val promoTextViewState: SwiftlyTextViewState? = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                text = SemanticText.Raw(promoText),
                typography = SemanticTypography.CaptionBold,
                textColor = SemanticColor.AccentsAccent,
                isVisible = isHighlighted,
                isLoading = false,
            )

            // This uses the same visibility flag as the promo text, so the new price and the promo
            // appear or hide together.
            public val newPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                text = SemanticText.Raw(newPriceText),
                typography = SemanticTypography.TitleBold,
                textColor = SemanticColor.AccentsAccent,
                isVisible = isHighlighted,
                isLoading = false,
            )
        }
    }
}
