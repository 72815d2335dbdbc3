/*
 * Describes a product card's display state as a sealed hierarchy. Skeleton carries only an id; the
 * Loaded variants Discount, DiscountQualified, Qualified, Simple and Text carry full card data.
 * Each Loaded variant takes raw Strings and SemanticText values and turns them into
 * SwiftlyTextViewState objects. It picks a typography and SemanticColor for each text role and
 * gives each object a random UUID id. Optional inputs yield null text states, so a renderer
 * reading the Loaded contract gets only what is present. Deprecated secondary constructors take
 * plain Strings and route them through asSemanticText into the primary constructors, while the
 * sponsored and coupon labels are derived from two booleans on every read.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.asSemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.rawValue
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyHProductCardViewState : ViewState {
    /**
     * Required by ViewState. Every concrete subclass takes it as its first constructor parameter,
     * so the caller chooses it, unlike the random UUID ids of the inner text states.
     */
    abstract override val id: String

    /**
     * Shared contract for a filled card: a renderer can read any variant through these members
     * without knowing which subclass it holds. The typography and color choices for the five text
     * states live in each subclass, not here, so a style change has to be made in every variant
     * that should follow it.
     */
    @Serializable
    sealed class Loaded : SwiftlyHProductCardViewState() {
        abstract override val id: String
        abstract val imageSource: SwiftlyImageSource
        /**
         * Nullable like most sub-states here; a null value is how a variant says the element is
         * absent, rather than passing an empty placeholder.
         */
        abstract val flag: SwiftlyFlagViewState?
        abstract val hasCoupons: Boolean
        /**
         * Read by sponsoredTextViewState below, which turns true into a caption and false into
         * null.
         */
        abstract val isSponsored: Boolean
        abstract val addToListButtonViewState: SwiftlyButtonViewState?
        abstract val cardAction: (id: String) -> Unit
        /**
         * buttonOrStepper, dividerViewState and visibilityTrackerViewState are handed in
         * ready-made by callers. The five text states between them are built inside each subclass
         * from raw strings or SemanticText.
         */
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
                    // The label text comes from the Strings.price_sponsored resource, not from the
                    // caller, so every sponsored card shows the same wording.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText =
                            SemanticText.Res(
                                resource = Strings.price_sponsored,
                            ),
                        typography = SemanticTypography.CaptionRegular,
                        semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                        skeleton = false,
                    )
                } else {
                    // A card that is not sponsored gets no label object at all, not an empty one.
                    null
                }

        /**
         * Like the sponsored label, this getter has no backing field. kotlinx.serialization
         * therefore does not encode it, and each read makes a new object with a new UUID, so two
         * reads of the same card never return the same instance.
         */
        val couponsTextViewState: SwiftlyTextViewState?
            get() =
                if (hasCoupons) {
                    // Coupon text uses CaptionMedium with the coupon-value color, which sets it
                    // apart from the CaptionRegular secondary-colored sponsored caption.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText =
                            SemanticText.Res(
                                resource = Strings.product_card_coupons_banner,
                            ),
                        typography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.PricesCouponValue,
                        skeleton = false,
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
         * The chain yields null whenever priceTextViewState is null. Among these subclasses that
         * can happen only for Text built with a null priceSemanticText, since every other variant
         * always builds a price state.
         */
        val priceText
            get() = priceTextViewState?.semanticText?.rawValue()

        @Deprecated(
            "This is only used by swift side to create ViewState. " +
                "SwiftlyViewBlock does not need this. It will be removed soon.",
            ReplaceWith("productDescriptionTextViewState"),
        )
        /**
         * Read from the built description state, so it is null whenever the subclass received no
         * productDescriptionSemanticText.
         */
        val productDescription
            get() = productDescriptionTextViewState?.semanticText?.rawValue()

        /**
         * Unlike the other variants, Discount takes its text states as constructor parameters
         * whose defaults are computed from earlier parameters. That puts them in equals, hashCode,
         * toString and copy. copy(validDatesText = ...) forwards the existing
         * validDatesTextViewState unchanged, so a derived state follows its raw input only when
         * both are replaced. The card shows a struck-through secondary price next to
         * newPriceTextViewState, which is TitleBold in the accent color and is the only state that
         * reads isHighlighted.
         */
        @Serializable
        data class Discount(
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
                    // A default can refer to parameters declared before it, so validDatesText is
                    // already known here. A null validDatesText leaves the state null, and a
                    // caller may also pass a state directly, in which case the raw text is
                    // ignored.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw(it),
                        typography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = false,
                    )
                },
            override val currentPriceTextViewState: SwiftlyTextViewState? =
                currentPriceText?.let {
                    // Same CaptionMedium and LayoutOnSurface style as the valid-dates text; only
                    // the source string differs.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw(it),
                        typography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = false,
                    )
                },
            override val aisleTextViewState: SwiftlyTextViewState? =
                aisleText?.let {
                    // Aisle is the only optional line set in FootnoteMedium with the secondary
                    // color, and every variant in this hierarchy uses that same aisle style.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw(it),
                        typography = SemanticTypography.FootnoteMedium,
                        semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                        skeleton = false,
                    )
                },
            override val productDescriptionTextViewState: SwiftlyTextViewState? =
                productDescriptionSemanticText?.let {
                    // The description keeps the caller's SemanticText as is, so both resource and
                    // raw forms pass through without conversion; only the plain-String fields are
                    // wrapped in SemanticText.Raw.
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = it,
                        typography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = false,
                    )
                },
            override val priceTextViewState: SwiftlyTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = priceSemanticText,
                    typography = SemanticTypography.SubtitleRegularStrikethrough,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    skeleton = false,
                ),
            val newPriceTextViewState: SwiftlyTextViewState =
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(newPriceText),
                    typography = SemanticTypography.TitleBold,
                    semanticColor = SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted,
                    skeleton = false,
                ),
        ) : Loaded() {
            // Every parameter is required here, and the call fixes visibilityTrackerViewState to
            // null and isHighlighted to false, so cards built this way never highlight the new
            // price. For example, priceText "4.99" reaches priceSemanticText as
            // "4.99".asSemanticText(), and a null productDescriptionText stays null.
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
         * This card shows a struck-through original price next to a new price. Only the promo and
         * new-price texts react to isHighlighted.
         *
         * Equality and hashCode use only the constructor values, so the sub-view states below
         * never affect them. cardAction is compared by reference, so states built with different
         * lambdas are unequal even when every other field matches.
         */
        @Serializable
        data class DiscountQualified(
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
                // These are body properties, not constructor ones, so copy() reruns every
                // initializer. A copy therefore gets freshly built text states with new UUIDs even
                // when no field changes.
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(validDatesText),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            } else {
                null
            }

            // currentPriceText is a stable private val, so the null check smart-casts it and
            // SemanticText.Raw receives a non-null String inside the if.
            override val currentPriceTextViewState: SwiftlyTextViewState? = if (currentPriceText != null) {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(currentPriceText),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            } else {
                null
            }

            // Same null-to-null rule as the lines above: no aisle text means no aisle state, and a
            // renderer must treat the null as "omit the line".
            override val aisleTextViewState: SwiftlyTextViewState? = if (aisleText != null) {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(aisleText),
                    typography = SemanticTypography.FootnoteMedium,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    skeleton = false,
                )
            } else {
                null
            }

            // Each initializer reads only constructor properties, never another body property, so
            // none of them depends on the order of the ones above.
            override val productDescriptionTextViewState: SwiftlyTextViewState? = if (productDescriptionSemanticText != null) {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = productDescriptionSemanticText,
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            } else {
                null
            }

            // The original price is struck through in the secondary color; the emphasised figure
            // is newPriceTextViewState below.
            override val priceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = priceSemanticText,
                typography = SemanticTypography.SubtitleRegularStrikethrough,
                semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = false,
            )

            // Declared nullable yet always built, because promoText is non-null in this class, so
            // readers of a DiscountQualified never see null here.
            public val promoTextViewState: SwiftlyTextViewState? = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(promoText),
                typography = SemanticTypography.CaptionBold,
                semanticColor = SemanticColor.AccentsAccent,
                isHighlighted = isHighlighted,
                skeleton = false,
            )

            // Same style as Discount's new price: TitleBold in the accent color, with
            // isHighlighted passed straight through.
            public val newPriceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(newPriceText),
                typography = SemanticTypography.TitleBold,
                semanticColor = SemanticColor.AccentsAccent,
                isHighlighted = isHighlighted,
                skeleton = false,
            )

            // Omits visibilityTrackerViewState, so it falls to its null default, and passes
            // isHighlighted = false explicitly. Unlike Discount's deprecated constructor, this one
            // gives defaults for cardAction, divider, dates and current price, so callers may skip
            // them.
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
            companion object {
                // The no-op default of the String callbacks, as the decompiled callers name it.
                fun discardWriteSelfText(value: String) {}
            }
        }

        /**
         * Qualified has no new-price line: its single price is priceTextViewState, and the promo
         * line is optional. promoText is a public property, unlike the other raw inputs, so
         * callers can read it directly as well as through promoTextViewState.
         */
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
            // The lambda parameter shadows the aisleText property; inside the braces it is the
            // non-null String.
            override val aisleTextViewState: SwiftlyTextViewState? = aisleText?.let { aisleText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(aisleText),
                    typography = SemanticTypography.FootnoteMedium,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    skeleton = false,
                )
            }
            // The current price is a caption line and is independent of the main price below;
            // either can be present without the other.
            override val currentPriceTextViewState: SwiftlyTextViewState? = currentPriceText?.let { price ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(price),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            }
            override val productDescriptionTextViewState: SwiftlyTextViewState? = productDescriptionSemanticText?.let { text ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = text,
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            }
            // Valid dates share the CaptionMedium and LayoutOnSurface style used for dates in
            // every variant.
            override val validDatesTextViewState: SwiftlyTextViewState? = validDatesText?.let { dates ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(dates),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            }
            // Unlike the Discount variants, this price is not struck through and uses the primary
            // layout color in TitleBold.
            override val priceTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = priceSemanticText,
                typography = SemanticTypography.TitleBold,
                semanticColor = SemanticColor.LayoutOnSurface,
                skeleton = false,
            )
            // The type is inferred as SwiftlyTextViewState? and is null when promoText is null.
            // isHighlighted reaches only this state in Qualified, never the price.
            val promoTextViewState = promoText?.let { text ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(text),
                    typography = SemanticTypography.CaptionBold,
                    semanticColor = SemanticColor.AccentsAccent,
                    isHighlighted = isHighlighted,
                    skeleton = false,
                )
            }


            // isHighlighted and visibilityTrackerViewState are not passed, so they take their
            // defaults false and null. A card built through this constructor therefore never
            // highlights its promo.
            @Deprecated("Use the constructor that takes a SemanticText price")
            constructor(
                id: String,
                imageSource: SwiftlyImageSource,
                flag: SwiftlyFlagViewState?,
                priceText: String,
                promoText: String?,
                productDescriptionText: String?,
                hasCoupons: Boolean,
                isSponsored: Boolean,
                aisleText: String?,
                addToListButtonViewState: SwiftlyButtonViewState?,
                cardAction: (id: String) -> Unit = {},
                buttonOrStepper: SwiftlyButtonOrStepperViewState?,
                dividerViewState: SwiftlyDividerViewState? = null,
                validDatesText: String? = null,
                currentPriceText: String? = null,
            ): this (
                id = id,
                imageSource = imageSource,
                flag = flag,
                priceSemanticText = priceText.asSemanticText(),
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
            )
            companion object {
                // The no-op default of the String callbacks, as the decompiled callers name it.
                fun discardStringOne(value: String) {}
            }
        }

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

            // ReplaceWith is only an IDE rewrite hint for callers; it does not change how this
            // constructor behaves.
            @Deprecated(
                "Use constructor that takes SemanticText",
                ReplaceWith("SwiftlyHProductCardViewState.Loaded.Simple(" +
                    "id, imageSource, flag, priceText.asSemanticText(), productDescriptionText?.asSemanticText(), " +
                    "hasCoupons, isSponsored, aisleText, addToListButtonViewState, " +
                    "cardAction, buttonOrStepper)"),
            )
            // Converts priceText with asSemanticText, and the description only when it is
            // non-null; visibilityTrackerViewState takes its null default.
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

            // Each state here infers its type from the initializer, so these four come out
            // nullable while priceTextViewState below is inferred as non-null, narrowing the
            // abstract nullable type.
            override val aisleTextViewState = aisleText?.let { aisleText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(aisleText),
                    typography = SemanticTypography.FootnoteMedium,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    skeleton = false,
                )
            }

            override val currentPriceTextViewState = currentPriceText?.let { currentPriceText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(currentPriceText),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            }

            // Passes the SemanticText through unchanged, so a resource-backed description stays
            // resource-backed in the built state.
            override val productDescriptionTextViewState =
                productDescriptionSemanticText?.let { productDescriptionText ->
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = productDescriptionText,
                        typography = SemanticTypography.CaptionMedium,
                        semanticColor = SemanticColor.LayoutOnSurface,
                        skeleton = false,
                    )
            }

            override val validDatesTextViewState = validDatesText?.let { validDatesText ->
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(validDatesText),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false,
                )
            }

            // Always present, unlike the other text states.
            override val priceTextViewState = SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = priceSemanticText,
                typography = SemanticTypography.TitleBold,
                semanticColor = SemanticColor.LayoutOnSurface,
                skeleton = false,
            )
        }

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
            override val addToListButtonViewState: SwiftlyButtonViewState?,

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
            // Text is the only variant whose price may be absent, because priceSemanticText is
            // nullable. Every text state here, price included, is built only when its input is
            // non-null.
            public override val validDatesTextViewState: SwiftlyTextViewState? = validDatesText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(value = it),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false
                )
            }

            public override val currentPriceTextViewState: SwiftlyTextViewState? = currentPriceText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(value = it),
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false
                )
            }

            // Same aisle style as the other variants; a null aisleText yields a null state.
            public override val aisleTextViewState: SwiftlyTextViewState? = aisleText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = SemanticText.Raw(value = it),
                    typography = SemanticTypography.FootnoteMedium,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    skeleton = false
                )
            }

            // The description is copied from the caller's SemanticText without wrapping, unlike
            // dates, current price and aisle, which come in as Strings.
            public override val productDescriptionTextViewState: SwiftlyTextViewState? = productDescriptionSemanticText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = it,
                    typography = SemanticTypography.CaptionMedium,
                    semanticColor = SemanticColor.LayoutOnSurface,
                    skeleton = false
                )
            }

            // The price uses TitleMedium in the secondary color, lighter than the TitleBold
            // primary price of Simple and Qualified. For example, a null priceSemanticText gives a
            // null state here, and the deprecated priceText getter then returns null.
            public override val priceTextViewState: SwiftlyTextViewState? = priceSemanticText?.let {
                SwiftlyTextViewState(
                    id = UUID.randomUUID().toString(),
                    semanticText = it,
                    typography = SemanticTypography.TitleMedium,
                    semanticColor = SemanticColor.LayoutOnSurfaceSecondary,
                    skeleton = false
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
     * Carries only an id and is not a Loaded, so a renderer gets none of the card fields and must
     * branch on the sealed type before reading them.
     */
    @Serializable
    public data class Skeleton(override val id: String = "") : SwiftlyHProductCardViewState()

    /**
     * An empty companion still lets extension functions be declared on
     * SwiftlyHProductCardViewState.Companion and called through the class name.
     */
    companion object
}
