package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyHProductCardViewState : ViewState {

    /**
     * Shared shape for loaded cards. The nullable text states are left out of the card when null.
     */
    @Serializable
    sealed class Loaded : SwiftlyHProductCardViewState() {
        abstract val id: String
        abstract val imageSource: SwiftlyImageSource
        abstract val flag: SwiftlyFlagViewState?
        abstract val dividerViewState: SwiftlyDividerViewState?
        abstract val productDescriptionTextViewState: SwiftlyTextViewState?
        abstract val priceTextViewState: SwiftlyTextViewState?
        abstract val validDatesTextViewState: SwiftlyTextViewState?
        abstract val currentPriceTextViewState: SwiftlyTextViewState?
        abstract val addToListButtonViewState: SwiftlyButtonViewState?
        abstract val buttonOrStepper: SwiftlyButtonOrStepperViewState?
        abstract val aisleTextViewState: SwiftlyTextViewState?
        abstract val hasCoupons: Boolean
        abstract val isSponsored: Boolean
        abstract val cardAction: (String) -> Unit
        abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        @Serializable
        data class Qualified(
            override val id: String,
            override val imageSource: SwiftlyImageSource,
            override val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            val promoText: String?,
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
            // Every derived text state below gets a random id when the instance is built, so
            // copy() or rebuilding with the same arguments yields new ids. equals() and hashCode()
            // compare only constructor properties, so two equal cards can still differ in these
            // derived states. A null aisleText leaves this state null.
            override val aisleTextViewState: SwiftlyTextViewState? = aisleText?.let { aisleText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(aisleText),
                    textType = SemanticTypography.FootnoteMedium,
                    color = SemanticColor.LayoutOnSurfaceSecondary,
                    isSingleLine = false,
                )
            }
            override val currentPriceTextViewState: SwiftlyTextViewState? = currentPriceText?.let { price ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(price),
                    textType = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isSingleLine = false,
                )
            }
            // The description is passed through as SemanticText, not wrapped in Raw like the other
            // strings.
            override val productDescriptionTextViewState: SwiftlyTextViewState? = productDescriptionSemanticText?.let { text ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = text,
                    textType = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isSingleLine = false,
                )
            }
            override val validDatesTextViewState: SwiftlyTextViewState? = validDatesText?.let { dates ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(dates),
                    textType = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isSingleLine = false,
                )
            }
            // Unlike the other text states, this one is never null here, because priceSemanticText
            // is required. It is always built in TitleBold.
            override val priceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                text = priceSemanticText,
                textType = SemanticTypography.TitleBold,
                color = SemanticColor.LayoutOnSurface,
                isSingleLine = false,
            )
            // This state is not part of Loaded, so code that only sees the Loaded type cannot
            // reach it. isHighlighted affects only this promo text, through isSelected, and no
            // other state in the card. A null promoText leaves it null.
            val promoTextViewState = promoText?.let { text ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    text = SemanticText.Raw(text),
                    textType = SemanticTypography.CaptionBold,
                    color = SemanticColor.AccentsAccent,
                    isSelected = isHighlighted,
                    isSingleLine = false,
                )
            }
        }
    }
}
