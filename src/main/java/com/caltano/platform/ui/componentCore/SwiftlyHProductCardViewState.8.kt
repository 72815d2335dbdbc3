package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyHProductCardViewState : ViewState {
    @Serializable
    public sealed class Loaded : SwiftlyHProductCardViewState() {
        /**
         * Unlike Text, every parameter here must be passed, and the price text cannot be null.
         */
        @Serializable
        public data class Simple(
            override val id: String,
            override val imageSource: SwiftlyImageSource,
            override val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val productDescriptionSemanticText: SemanticText?,
            override val hasCoupons: Boolean,
            override val isSponsored: Boolean,
            private val aisleText: String?,
            override val addToListButtonViewState: SwiftlyButtonViewState?,
            override val cardAction: (String) -> Unit,
            override val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            override val dividerViewState: SwiftlyDividerViewState?,
            private val validDatesText: String?,
            private val currentPriceText: String?,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?,
        ) : Loaded() {

        }

        /**
         * Not a data class, so equality and hashing are by identity. The view-state defaults below
         * read the private text parameters, so those parameters must stay declared before them.
         */
        @Serializable
        public class Text(
            override val id: String,
            override val imageSource: SwiftlyImageSource,
            override val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText?,
            private val productDescriptionSemanticText: SemanticText?,
            override val hasCoupons: Boolean = false,
            override val isSponsored: Boolean,
            private val aisleText: String?,
            override val addToListButtonViewState: SwiftlyButtonViewState?,
            override val cardAction: (String) -> Unit = { },
            override val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            override val dividerViewState: SwiftlyDividerViewState? = null,
            private val validDatesText: String? = null,
            private val currentPriceText: String? = null,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            // The text view states default to ones built from the matching text fields, each with a fresh id.
            override val validDatesTextViewState: SwiftlyTextViewState? =
                validDatesText?.let {
                    // Each construction draws a fresh random id, so two cards built from the same
                    // text get different view-state ids. A null dates text gives no view state. A
                    // view state passed in explicitly replaces this default, and the text is then
                    // not used.
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        text = SemanticText.Raw(it),
                        typography = SemanticTypography.CaptionMedium,
                        color = SemanticColor.LayoutOnSurface,
                    )
                },
            override val currentPriceTextViewState: SwiftlyTextViewState? =
                currentPriceText?.let {
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        text = SemanticText.Raw(it),
                        typography = SemanticTypography.CaptionMedium,
                        color = SemanticColor.LayoutOnSurface,
                    )
                },
            override val aisleTextViewState: SwiftlyTextViewState? =
                aisleText?.let {
                    // Aisle text uses the smaller footnote style and the secondary color, unlike
                    // the dates and current price.
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        text = SemanticText.Raw(it),
                        typography = SemanticTypography.FootnoteMedium,
                        color = SemanticColor.LayoutOnSurfaceSecondary,
                    )
                },
            override val productDescriptionTextViewState: SwiftlyTextViewState? =
                productDescriptionSemanticText?.let {
                    // Description and price are already SemanticText, so they are passed through
                    // instead of being wrapped as Raw.
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        text = it,
                        typography = SemanticTypography.CaptionMedium,
                        color = SemanticColor.LayoutOnSurface,
                    )
                },
            override val priceTextViewState: SwiftlyTextViewState? =
                priceSemanticText?.let {
                    // Price is the only text in the title style. A null price leaves the card with
                    // no price view state.
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        text = it,
                        typography = SemanticTypography.TitleMedium,
                        color = SemanticColor.LayoutOnSurfaceSecondary,
                    )
                },
        ) : Loaded()
    }
}
