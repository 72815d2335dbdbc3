/*
 * Models the ways a product price can be shown, as a closed set of variants that a renderer can
 * match exhaustively with a when expression. Each variant takes plain strings or SemanticText and,
 * while it is constructed, turns them into SwiftlyTextViewState fields with a fixed typography and
 * semantic color, wrapping strings in SemanticText.Raw. Optional inputs yield nullable views, so
 * callers must check for null before laying them out. Because the views are declared in class
 * bodies, data class equality, hashCode, toString and copy consider only the constructor values,
 * and copy builds fresh views.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.rawValue
import java.util.UUID

/**
 * Sealed class representing product price display styles in Product Core.
 * Uses [SwiftlyTextViewState] for text rendering.
 */
public sealed class SwiftlyIxmeTorPriceStyle {
    /**
     * Regular price display.
     * Format: "PRICE" (e.g., "$10.99")
     * Uses: TitleBold + OnSurface for single price text
     */
    public data class RegularPrice(
        public val priceText: String,
    ) : SwiftlyIxmeTorPriceStyle() {
        /**
         * Built once per instance with a random UUID string as its id, so two RegularPrice values
         * that compare equal still hold views with different ids.
         */
        public val priceView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(priceText),
            typography = SemanticTypography.TitleBold,
            color = SemanticColor.LayoutOnSurface,
            false,
        )
    }

    /**
     * Price on promotion display.
     * Uses: TitleBold for price, TitleLargeHeavy + Accent for promo
     */
    public data class OnPromotion(
        public val priceText: String,
        public val promoText: String,
        public val qualificationText: String? = null,
        public val validityText: String? = null,
        public val isHighlighted: Boolean = false,
    ) : SwiftlyIxmeTorPriceStyle() {
        /**
         * The plain price uses the same TitleBold on-surface style as RegularPrice and sits beside
         * the accented promotion view below.
         */
        public val priceView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(priceText),
            typography = SemanticTypography.TitleBold,
            color = SemanticColor.LayoutOnSurface,
            skeleton = false,
        )

        /**
         * Promotion text in the larger, heavier accent style; isHighlighted from the constructor
         * is forwarded to this view but not to priceView.
         */
        public val promoView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(promoText),
            typography = SemanticTypography.TitleLargeHeavy,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted,
            skeleton = false,
        )

        /**
         * Null when qualificationText is null. For example, OnPromotion("$10.99", "2 for $5")
         * leaves both qualificationView and validityView null, while priceView and promoView are
         * still built. An empty string is not null and still produces a view.
         */
        public val qualificationView: SwiftlyTextViewState? = qualificationText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(it),
                typography = SemanticTypography.SubtitleBold,
                color = SemanticColor.AccentsAccent,
                skeleton = false,
            )
        }

        /**
         * The validity line uses the same CaptionRegular secondary style in each variant that
         * takes validityText: OnPromotion, DiscountQualified and NewPrice.
         */
        public val validityView: SwiftlyTextViewState? = validityText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(it),
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = false,
            )
        }
    }

    /**
     * Discount qualification price display.
     * Uses: SubtitleRegularStrikethrough + OnSurfaceSecondary for base price,
     * TitleLargeHeavy + Accent for new price and promo
     */
    public data class DiscountQualified(
        public val priceText: String,
        public val newPriceText: String,
        public val promoText: String,
        public val validityText: String? = null,
        public val isHighlighted: Boolean = false,
    ) : SwiftlyIxmeTorPriceStyle() {
        /**
         * Unlike the promotion variant, the base price here is struck through and dimmed, so the
         * accented new price stands out against it.
         */
        public val priceView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(priceText),
            typography = SemanticTypography.SubtitleRegularStrikethrough,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            skeleton = false,
        )

        /**
         * The new price and the promotion share the same heavy accent style and both receive
         * isHighlighted, so toggling the flag affects the two views together.
         */
        public val newPriceView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(newPriceText),
            typography = SemanticTypography.TitleLargeHeavy,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted,
            skeleton = false,
        )

        /**
         * promoText is required in this variant, so this view is never null, in contrast to
         * qualificationView in NewPrice.
         */
        public val promoView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(promoText),
            typography = SemanticTypography.TitleLargeHeavy,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted,
            skeleton = false,
        )

        /**
         * The same null rule applies as in the other validity views: with the default argument
         * there is no validity text, so validityView is null.
         */
        public val validityView: SwiftlyTextViewState? = validityText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(it),
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = false,
            )
        }
    }

    /**
     * New price qualification display.
     * Uses: SubtitleRegularStrikethrough + OnSurfaceSecondary for base price,
     * TitleLargeHeavy + Accent for new price, SubtitleBold + Accent for qualification
     */
    public data class NewPrice(
        public val priceText: String,
        public val newPriceText: String,
        public val qualificationText: String? = null,
        public val validityText: String? = null,
        public val isHighlighted: Boolean = false,
    ) : SwiftlyIxmeTorPriceStyle() {
        /**
         * Styled exactly like DiscountQualified.priceView. The two variants differ only in
         * carrying an optional qualification line instead of a required promotion.
         */
        public val priceView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(priceText),
            typography = SemanticTypography.SubtitleRegularStrikethrough,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            skeleton = false,
        )

        /**
         * This is the only view in this variant that receives isHighlighted; the qualification and
         * validity views are built without it.
         */
        public val newPriceView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = SemanticText.Raw(newPriceText),
            typography = SemanticTypography.TitleLargeHeavy,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted,
            skeleton = false,
        )

        /**
         * Uses the same SubtitleBold accent style as OnPromotion.qualificationView and is null
         * when qualificationText is null.
         */
        public val qualificationView: SwiftlyTextViewState? = qualificationText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(it),
                typography = SemanticTypography.SubtitleBold,
                color = SemanticColor.AccentsAccent,
                skeleton = false,
            )
        }

        public val validityView: SwiftlyTextViewState? = validityText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = SemanticText.Raw(it),
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = false,
            )
        }
    }

    /**
     * Generic text value price display.
     * Format: Single "TEXT" value (e.g., "In Store", "Online Only")
     * Uses: TitleMedium + OnSurfaceSecondary for single text
     */
    public data class TextValue(
        public val semanticText: SemanticText?,
    ) : SwiftlyIxmeTorPriceStyle() {
        init {
            semanticText?.rawValue()
        }

        /**
         * Unlike the other variants, the whole input may be null, in which case textView is null.
         * A non-null SemanticText is passed through as is rather than wrapped in Raw, so callers
         * can supply any SemanticText form.
         */
        public val textView: SwiftlyTextViewState? = semanticText?.let {
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = it,
                typography = SemanticTypography.TitleMedium,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = false,
            )
        }
    }

    /**
     * Store not selected price display.
     * Format: Single "TEXT" value (e.g., "SELECT STORE", "Choose your store to see price")
     * Uses: TitleMedium + OnSurfaceSecondary for single text
     */
    public data class StoreNotSelected(
        public val semanticText: SemanticText,
    ) : SwiftlyIxmeTorPriceStyle() {
        init {
            semanticText.rawValue()
        }

        /**
         * Uses the same style as TextValue.textView, but semanticText is non-nullable here, so
         * textView is always present.
         */
        public val textView: SwiftlyTextViewState = SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = semanticText,
            typography = SemanticTypography.TitleMedium,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            skeleton = false,
        )
    }
}
