package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyHProductCardViewState : ViewState {

    /**
     * State where the product card has all its data ready for displaying.
     */
    @Serializable
    sealed class Loaded : SwiftlyHProductCardViewState() {
        abstract override val id: String
        abstract val imageSource: SwiftlyImageSource
        abstract val flag: SwiftlyFlagViewState?
        abstract val hasCoupons: Boolean
        abstract val isSponsored: Boolean
        abstract val addToListButtonViewState: SwiftlyButtonViewState?
        abstract val cardAction: (String) -> Unit
        /**
         * Nullable, so a card can have neither a button nor a stepper.
         */
        abstract val buttonOrStepper: SwiftlyButtonOrStepperViewState?
        abstract val aisleTextViewState: SwiftlyTextViewState?
        abstract val priceTextViewState: SwiftlyTextViewState
        abstract val currentPriceTextViewState: SwiftlyTextViewState?
        abstract val productDescriptionTextViewState: SwiftlyTextViewState?
        abstract val validDatesTextViewState: SwiftlyTextViewState?
        abstract val dividerViewState: SwiftlyDividerViewState?
        abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        @Serializable
        data class Simple(
            override val id: String,
            override val imageSource: SwiftlyImageSource,
            override val flag: SwiftlyFlagViewState?,
            private val priceSemanticText: SemanticText,
            private val productDescriptionSemanticText: SemanticText?,
            override val hasCoupons: Boolean,
            override val isSponsored: Boolean,
            private val aisleText: String?,
            override val addToListButtonViewState: SwiftlyButtonViewState?,
            @Contextual
            override val cardAction: (String) -> Unit = {},
            override val buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            override val dividerViewState: SwiftlyDividerViewState? = null,
            private val validDatesText: String? = null,
            private val currentPriceText: String? = null,
            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        ) : Loaded() {

            @Deprecated(
                "Use constructor that takes SemanticText",
                ReplaceWith("SwiftlyHProductCardViewState.Loaded.Simple(" +
                    "id, imageSource, flag, priceText.asSemanticText(), productDescriptionText?.asSemanticText(), " +
                    "hasCoupons, isSponsored, aisleText, addToListButtonViewState, " +
                    "cardAction, buttonOrStepper)"),
            )
            // Wraps the plain strings with asSemanticText() and passes them to the primary
            // constructor. It has no visibilityTrackerViewState parameter, so cards built this way
            // always have it set to null.
            constructor(
                id: String,
                imageSource: SwiftlyImageSource,
                flag: SwiftlyFlagViewState?,
                priceText: String,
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
            )

            // These text states are built once when the object is created, and each gets a new
            // random UUID as its id. They are declared outside the primary constructor, so equals,
            // hashCode and toString ignore them. copy() rebuilds them with fresh ids, so two equal
            // cards carry different text ids.
            override val aisleTextViewState = aisleText?.let { aisleText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textContent = SemanticText.Raw(aisleText),
                    typography = SemanticTypography.FootnoteMedium,
                    color = SemanticColor.LayoutOnSurfaceSecondary,
                    isBold = false,
                )
            }

            // A null currentPriceText gives a null view state. A non-null one is shown as raw
            // text, including an empty string.
            override val currentPriceTextViewState = currentPriceText?.let { currentPriceText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textContent = SemanticText.Raw(currentPriceText),
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isBold = false,
                )
            }

            // The description is already a SemanticText, so it is used unchanged. A null
            // description gives a null view state.
            override val productDescriptionTextViewState =
                productDescriptionSemanticText?.let { productDescriptionText ->
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        textContent = productDescriptionText,
                        typography = SemanticTypography.CaptionMedium,
                        color = SemanticColor.LayoutOnSurface,
                        isBold = false,
                    )
            }

            override val validDatesTextViewState = validDatesText?.let { validDatesText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    textContent = SemanticText.Raw(validDatesText),
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isBold = false,
                )
            }

            // Always present, unlike the other text states. It uses TitleBold typography even
            // though isBold is false.
            override val priceTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                textContent = priceSemanticText,
                typography = SemanticTypography.TitleBold,
                color = SemanticColor.LayoutOnSurface,
                isBold = false,
            )
        }
    }
}
