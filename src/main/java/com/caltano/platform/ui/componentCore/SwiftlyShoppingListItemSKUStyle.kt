/*
 * Describes how a shopping list item shows its price. Each subclass takes the texts for one
 * pricing case and, when constructed, turns them into ready SwiftlyTextViewState values with fixed
 * typography and color. The isHighlighted flag reaches only the accent-colored states. Nullable
 * inputs in TextValue and WeeklyAd give null states, so a renderer can leave those lines out.
 * Because the states are body properties, data-class equality and hashCode use only the
 * constructor values, and copy() rebuilds every state from the copied values.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID

/**
 * Abstract rather than sealed, so a when over these subclasses needs an else branch.
 */
public abstract class SwiftlyShoppingListItemSKUStyle {

    /**
     * Shows the new price bold in the accent color above the struck-through regular price; only
     * the new price follows isHighlighted.
     */
    public data class Discount(
        val newPriceText: SemanticText.Raw,
        val regPriceText: SemanticText.Raw,
        val isHighlighted: Boolean
    ) : SwiftlyShoppingListItemSKUStyle() {
        public val newPriceState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = newPriceText,
            typography = SemanticTypography.BodyBold,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted
        )

        public val regPriceState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = regPriceText,
            typography = SemanticTypography.CaptionRegularStrikethrough,
            color = SemanticColor.LayoutOnSurfaceSecondary
        )
    }

    /**
     * Same layout as Discount plus a promo caption in the accent color, which is highlighted
     * together with the new price when isHighlighted is true.
     */
    public data class DiscountQualified(
        val newPriceText: SemanticText.Raw,
        val regPriceText: SemanticText.Raw,
        val promoText: SemanticText.Raw,
        val isHighlighted: Boolean
    ) : SwiftlyShoppingListItemSKUStyle() {
        public val newPriceState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = newPriceText,
            typography = SemanticTypography.BodyBold,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted
        )

        public val regPriceState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = regPriceText,
            typography = SemanticTypography.CaptionRegularStrikethrough,
            color = SemanticColor.LayoutOnSurfaceSecondary
        )

        public val promoState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = promoText,
            typography = SemanticTypography.CaptionBold,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted
        )
    }

    public data class Qualified(
        val regPriceText: SemanticText.Raw,
        val qualificationText: SemanticText.Raw,
        val isHighlighted: Boolean
    ) : SwiftlyShoppingListItemSKUStyle() {
        /**
         * Highlighting is fixed off here; only qualificationState follows isHighlighted, so a
         * highlighted item stands out through its qualification line alone.
         */
        public val regPriceState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = regPriceText,
            typography = SemanticTypography.BodyBold,
            semanticColor = SemanticColor.LayoutOnSurface,
            isHighlighted = false
        )

        public val qualificationState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = qualificationText,
            typography = SemanticTypography.CaptionBold,
            semanticColor = SemanticColor.AccentsAccent,
            isHighlighted = isHighlighted
        )
    }

    /**
     * A single bold regular price with no discount, promo or highlight.
     */
    public data class Simple(
        val regPriceText: SemanticText.Raw
    ) : SwiftlyShoppingListItemSKUStyle() {
        public val regPriceState: SwiftlyTextViewState = SwiftlyTextViewState(
            semanticText = regPriceText,
            typography = SemanticTypography.BodyBold,
            color = SemanticColor.LayoutOnSurface
        )
    }

    public data class TextValue(
        val valueText: SemanticText?
    ) : SwiftlyShoppingListItemSKUStyle() {
        /**
         * A null valueText gives a null state rather than an empty text view.
         */
        public val valueState: SwiftlyTextViewState? = valueText?.let { text ->
            SwiftlyTextViewState(
                semanticText = text,
                typography = SemanticTypography.CaptionBold,
                color = SemanticColor.LayoutOnSurfaceSecondary
            )
        }
    }

    /**
     * Every text is optional and each state is null exactly when its text is null; for example, a
     * WeeklyAd with only regPriceText set has one non-null state.
     */
    public data class WeeklyAd(
        val newPriceText: SemanticText?,
        val regPriceText: SemanticText?,
        val priceDetailsText: SemanticText?,
        val validDateText: SemanticText?,
        val isHighlighted: Boolean
    ) : SwiftlyShoppingListItemSKUStyle() {
        /**
         * Uses TitleBold rather than the BodyBold that the new price gets in the other styles.
         */
        public val newPriceState: SwiftlyTextViewState? = newPriceText?.let { text ->
            SwiftlyTextViewState(
                semanticText = text,
                typography = SemanticTypography.TitleBold,
                semanticColor = SemanticColor.AccentsAccent,
                isHighlighted = isHighlighted
            )
        }

        public val regPriceState: SwiftlyTextViewState? = regPriceText?.let { text ->
            SwiftlyTextViewState(
                semanticText = text,
                typography = SemanticTypography.CaptionRegularStrikethrough,
                color = SemanticColor.LayoutOnSurfaceSecondary
            )
        }

        public val priceDetailsState: SwiftlyTextViewState? = priceDetailsText?.let { text ->
            SwiftlyTextViewState(
                semanticText = text,
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary
            )
        }

        /**
         * A random id is made at each construction, so two WeeklyAd values that compare equal
         * still carry different validDateState ids, and copy() produces a fresh id too.
         */
        public val validDateState: SwiftlyTextViewState? = validDateText?.let { text ->
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = text,
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary
            )
        }
    }
}
