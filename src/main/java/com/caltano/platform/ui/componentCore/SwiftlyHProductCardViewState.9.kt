package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over the card state can match Loaded and Skeleton exhaustively.
 */
@Serializable
public sealed class SwiftlyHProductCardViewState : ViewState {

    /**
     * Declared on the base type, so the id is readable without first checking whether the card is
     * loaded.
     */
    public abstract val id: String

    /**
     * The horizontal product card displays images and text elements.
     *
     * If you only need text, use Text.
     */
    @Serializable
    public sealed class Loaded : SwiftlyHProductCardViewState() {

        public abstract val imageSource: SwiftlyImageSource

        public abstract val flag: SwiftlyFlagViewState?

        public abstract val hasCoupons: Boolean

        /**
         * Unlike hasCoupons, Text gives this no default, so every caller must set it.
         */
        public abstract val isSponsored: Boolean

        /**
         * Footer
         */
        public abstract val buttonOrStepper: SwiftlyButtonOrStepperViewState?
        public abstract val dividerViewState: SwiftlyDividerViewState?

        // Text

        public abstract val validDatesTextViewState: SwiftlyTextViewState?

        /**
         * List view (current price) text
         */
        public abstract val currentPriceTextViewState: SwiftlyTextViewState?

        public abstract val aisleTextViewState: SwiftlyTextViewState?

        public abstract val productDescriptionTextViewState: SwiftlyTextViewState?

        public abstract val priceTextViewState: SwiftlyTextViewState?

        /**
         * Visibility Tracker
         * Used to log visibility of the product card.
         */
        public abstract val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState?

        /**
         * Card action, invoked with the product id.
         */
        public abstract val cardAction: (productId: String) -> Unit

        // Text

        @Serializable
        public data class Text(
            override val id: String,

            override val imageSource: SwiftlyImageSource,

            override val flag: SwiftlyFlagViewState?,

            // This is a SemanticText, we use it internally to set the view state.
            private val priceSemanticText: SemanticText?,

            private val productDescriptionSemanticText: SemanticText?,

            override val hasCoupons: Boolean = false,

            override val isSponsored: Boolean,

            private val aisleText: String?,

            /**
             * A button view state passed in from upstream that
             * represents the `Add To List` button.
             */
            val addToListButtonViewState: SwiftlyButtonViewState?,

            /**
             * A lambda that executes some logic with an incoming product id.
             */
            override val cardAction: (productId: String) -> Unit = { productId -> },

            override val buttonOrStepper: SwiftlyButtonOrStepperViewState?,

            override val dividerViewState: SwiftlyDividerViewState? = null,

            private val validDatesText: String? = null,

            private val currentPriceText: String? = null,

            override val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        ) : Loaded() {
            // Each Text construction, including through copy(), draws a new random id here.
            // Because these view states live in the class body, data-class equals and hashCode
            // ignore them. Two Texts built from the same arguments are equal even though their
            // text ids differ.
            public override val validDatesTextViewState: SwiftlyTextViewState? = validDatesText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    content = SemanticText.Raw(value = it),
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isSkeleton = false
                )
            }

            // A null currentPriceText gives no view state. Otherwise it uses the same caption
            // style and color as the valid dates.
            public override val currentPriceTextViewState: SwiftlyTextViewState? = currentPriceText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    content = SemanticText.Raw(value = it),
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isSkeleton = false
                )
            }

            // Aisle is the only text in the footnote size, drawn in the secondary surface color.
            public override val aisleTextViewState: SwiftlyTextViewState? = aisleText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    content = SemanticText.Raw(value = it),
                    typography = SemanticTypography.FootnoteMedium,
                    color = SemanticColor.LayoutOnSurfaceSecondary,
                    isSkeleton = false
                )
            }

            // The description arrives as a SemanticText and is passed through unchanged.
            // Plain-string fields are wrapped in SemanticText.Raw instead.
            public override val productDescriptionTextViewState: SwiftlyTextViewState? = productDescriptionSemanticText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    content = it,
                    typography = SemanticTypography.CaptionMedium,
                    color = SemanticColor.LayoutOnSurface,
                    isSkeleton = false
                )
            }

            // The price uses title size in the secondary color. The deprecated constructor takes a
            // non-null priceText, so cards built through it always get a price view state.
            public override val priceTextViewState: SwiftlyTextViewState? = priceSemanticText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    content = it,
                    typography = SemanticTypography.TitleMedium,
                    color = SemanticColor.LayoutOnSurfaceSecondary,
                    isSkeleton = false
                )
            }

            /**
             * Secondary constructor that converts String texts into `SemanticText`.
             */
            @Deprecated("Use the constructor that takes SemanticText")
            public constructor(
                id: String,
                imageSource: SwiftlyImageSource,
                flag: SwiftlyFlagViewState?,
                priceText: String,
                productDescriptionText: String?,
                hasCoupons: Boolean,
                isSponsored: Boolean,
                aisleText: String?,
                addToListButtonViewState: SwiftlyButtonViewState?,
                cardAction: (productId: String) -> Unit = { productId -> },
                buttonOrStepper: SwiftlyButtonOrStepperViewState?,
                dividerViewState: SwiftlyDividerViewState? = null,
                validDatesText: String? = null,
                currentPriceText: String? = null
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
                currentPriceText = currentPriceText
            )
        }
    }

    /**
     * Skeleton holds no content, only an id. Skeletons created without an id all share the same
     * default, so as data-class values they are equal to each other.
     */
    @Serializable
    public data class Skeleton(override val id: String = "") : SwiftlyHProductCardViewState()
}
