package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * SwiftlyVProductCardViewState is a ViewState for a vertical product card.
 *
 * It encompasses two distinct states:
 * - Loaded:  Represents a fully populated product card, all views are populated w/ content specific to the product.
 * - Skeleton: Represents a placeholder state before the product card has loaded.
 */
@Serializable
sealed class SwiftlyVProductCardViewState : ViewState {
    /**
     * Loaded defaults this to a new random UUID, while Skeleton and the deprecated Loaded
     * constructor default to an empty string. Several skeletons built with the default therefore
     * share the same id.
     */
    abstract override val id: String

    /**
     * A skeleton card is the state a view should take prior to loading product card info.
     *
     * @param id to identify a skeleton card from other loaded or skeleton cards to create UI diffs
     */
    @Serializable
    data class Skeleton(
        override val id: String = ""
    ) : SwiftlyVProductCardViewState()

    /**
     * @param priceTemplate to specify a price state of Regular Price, On Promo, New Price, etc.
     * @param flag to specify if a flag should be visible, and information about the flag
     * @param addToListButton to specify if an add to shopping list button should be visible, and information about the button
     * @param buttonOrStepper to specify if a button or stepper should be visible, and information about the visible element
     * @param cardAction so the UI system can send an action to the app for clicking on the card
     * @param imageSource for the url or name of the image source
     * @param productTitleSemanticText for the product title, can be null if the product title should be hidden
     * @param id to identify a loaded card from other loaded or skeleton cards to create UI diffs
     * @param hasCoupons to specify if a coupons pill is displayed
     * @param isSponsored to specify if the sponsored pill is displayed
     * @param visibilityTrackerViewState info for view interaction to be sent to the app when the Product Card appears
     */
    @Serializable
    data class Loaded(
        override val id: String = UUID.randomUUID().toString(),
        val imageSource: SwiftlyImageSource,
        val flag: SwiftlyFlagViewState?,

        val addToListButton: SwiftlyButtonViewState?,
        val buttonOrStepper: SwiftlyButtonOrStepperViewState?,

        val priceTemplate: PriceTemplate,

        private val productTitleSemanticText: SemanticText?,

        val hasCoupons: Boolean,
        val isSponsored: Boolean,

        val visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
        val cardAction: (String) -> Unit
    ) : SwiftlyVProductCardViewState() {

        /**
         * Declared in the body, so data-class equals, hashCode and copy ignore it. Each
         * construction and each copy() builds it again with a new random id, so two equal cards
         * can hold title view states with different ids.
         */
        val productTitleTextViewState: SwiftlyTextViewState? = productTitleSemanticText?.let {
            SwiftlyTextViewState(
                UUID.randomUUID().toString(),
                productTitleSemanticText,
                SemanticTypography.CaptionMedium,
                SemanticColor.LayoutOnSurface
            )
        }

        /**
         * HIDDEN removes this constructor from source resolution but keeps it in the binary, so
         * callers already compiled against the String title still link. It also defaults id to an
         * empty string instead of a random UUID.
         */
        @Deprecated(
            message = "You're looking for productTitleSemanticText, not a String product title!",
            level = DeprecationLevel.HIDDEN,
            replaceWith = ReplaceWith("")
        )
        /**
         * Its signature differs from the primary constructor only in taking String? for the title.
         * The String is wrapped with asSemanticText(), and a null title stays null, so the title
         * view state is not built.
         */
        constructor(
            id: String = "",
            imageSource: SwiftlyImageSource,
            flag: SwiftlyFlagViewState?,
            addToListButton: SwiftlyButtonViewState?,
            buttonOrStepper: SwiftlyButtonOrStepperViewState?,
            priceTemplate: PriceTemplate,
            productTitle: String?,
            hasCoupons: Boolean,
            isSponsored: Boolean,
            visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null,
            cardAction: (String) -> Unit
        ) : this(
            id,
            imageSource,
            flag,
            addToListButton,
            buttonOrStepper,
            priceTemplate,
            productTitle?.asSemanticText(),
            hasCoupons,
            isSponsored,
            visibilityTrackerViewState,
            cardAction
        )

        /**
         * The price layouts a loaded card can show.
         */
        @Serializable
        sealed class PriceTemplate {
            @Serializable
            data class Text(
                val textSemanticText: SemanticText?
            ) : PriceTemplate() {
                /**
                 * A null textSemanticText leaves this null, so the template carries no text view
                 * state.
                 */
                val textTextViewState: SwiftlyTextViewState? = textSemanticText?.let {
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        textSemanticText,
                        SemanticTypography.TitleMedium,
                        SemanticColor.LayoutOnSurfaceSecondary
                    )
                }

                /**
                 * Being HIDDEN, this overload takes no part in resolution, so Text(null) resolves
                 * to the SemanticText? constructor without ambiguity.
                 */
                @Deprecated(
                    message = "You're looking for textTextViewState, not textSemanticText!",
                    level = DeprecationLevel.HIDDEN,
                    replaceWith = ReplaceWith("")
                )
                constructor(
                    textSemanticText: String?
                ) : this(
                    textSemanticText?.asSemanticText()
                )
            }

            // Regular Price Only
            @Serializable
            data class RegPrice(
                private val regPriceSemanticText: SemanticText
            ) : PriceTemplate() {
                /**
                 * Each text view state gets its own random UUID, so ids differ between otherwise
                 * equal templates and change on every copy().
                 */
                val regPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    regPriceSemanticText,
                    SemanticTypography.TitleBold,
                    SemanticColor.LayoutOnSurface
                )

                @Deprecated(
                    message = "You're looking for regPriceTextViewState, not regPriceSemanticText!",
                    level = DeprecationLevel.HIDDEN,
                    replaceWith = ReplaceWith("")
                )
                constructor(
                    regPrice: String
                ) : this(
                    regPrice.asSemanticText()
                )
            }

            // Price On Promo
            @Serializable
            data class OnPromo(
                private val regPriceSemanticText: SemanticText,
                private val promoStringSemanticText: SemanticText?,

                private val isHighlighted: Boolean = false
            ) : PriceTemplate() {
                /**
                 * This is built unconditionally because the regular price is required; only the
                 * promo line beside it is optional.
                 */
                val regPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    regPriceSemanticText,
                    SemanticTypography.TitleBold,
                    SemanticColor.LayoutOnSurface
                )

                /**
                 * The view state exists only when promoStringSemanticText is non-null.
                 * isHighlighted reaches only the promo text; the regular price is never
                 * highlighted.
                 */
                val promoPriceTextViewState: SwiftlyTextViewState? = promoStringSemanticText?.let {
                    SwiftlyTextViewState(
                        UUID.randomUUID().toString(),
                        promoStringSemanticText,
                        SemanticTypography.CaptionBold,
                        SemanticColor.AccentsAccent,
                        isHighlighted = isHighlighted
                    )
                }

                @Deprecated(
                    message = "You're looking for regPriceTextViewState or promoPriceTextViewState, not the semantic text variants!",
                    level = DeprecationLevel.HIDDEN,
                    replaceWith = ReplaceWith("")
                )
                /**
                 * There is no isHighlighted parameter, so templates built through this path always
                 * use the default of false.
                 */
                constructor(
                    regPrice: String,
                    promoStringSemanticText: String?
                ) : this(
                    regPrice.asSemanticText(),
                    promoStringSemanticText?.asSemanticText()
                )
            }

            // New Price and struck-through Regular Price
            @Serializable
            data class NewPrice(
                private val newPriceSemanticText: SemanticText,
                private val regPriceSemanticText: SemanticText,
                private val isHighlighted: Boolean = false
            ) : PriceTemplate() {
                /**
                 * Here isHighlighted styles the new price. The regular price below is always drawn
                 * struck through in the secondary color.
                 */
                val newPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    newPriceSemanticText,
                    SemanticTypography.TitleBold,
                    SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted
                )

                val regPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    regPriceSemanticText,
                    SemanticTypography.SubtitleRegularStrikethrough,
                    SemanticColor.LayoutOnSurfaceSecondary
                )

                @Deprecated(
                    message = "You're looking for newPriceTextViewState or regPriceTextViewState, not the semantic text variants!",
                    level = DeprecationLevel.HIDDEN,
                    replaceWith = ReplaceWith("")
                )
                /**
                 * The order is new price first, then regular price, matching the primary
                 * constructor. Swapping the two arguments still compiles but shows the prices in
                 * each other's places.
                 */
                constructor(
                    newPrice: String,
                    regPrice: String
                ) : this(
                    newPrice.asSemanticText(),
                    regPrice.asSemanticText()
                )
            }

            // New Price (Sale) AND Regular Price AND Promo Price
            @Serializable
            data class StackedNewPrice(
                private val newPriceSemanticText: SemanticText,
                private val regPriceSemanticText: SemanticText,
                private val promoStringSemanticText: SemanticText,
                private val isHighlighted: Boolean = false
            ) : PriceTemplate() {
                val newPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    newPriceSemanticText,
                    SemanticTypography.TitleBold,
                    SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted
                )

                val regPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    regPriceSemanticText,
                    SemanticTypography.SubtitleRegularStrikethrough,
                    SemanticColor.LayoutOnSurfaceSecondary
                )

                /**
                 * Unlike OnPromo, the promo text here is required, so this view state is never
                 * null. It shares isHighlighted with the new price, so both are highlighted or
                 * neither is.
                 */
                val promoPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    promoStringSemanticText,
                    SemanticTypography.CaptionBold,
                    SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted
                )

                @Deprecated(
                    message = "You're looking for newPriceTextViewState, regPriceTextViewState, or promoPriceTextViewState, not the semantic text variants!",
                    level = DeprecationLevel.HIDDEN,
                    replaceWith = ReplaceWith("")
                )
                /**
                 * The three Strings are wrapped one-to-one in the primary constructor's order, and
                 * isHighlighted falls back to false.
                 */
                constructor(
                    newPrice: String,
                    regPrice: String,
                    promoString: String
                ) : this(
                    newPrice.asSemanticText(),
                    regPrice.asSemanticText(),
                    promoString.asSemanticText()
                )
            }
        }
    }
}
