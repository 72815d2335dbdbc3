/*
 * Defines a closed set of decorator variants, each holding the leading and/or trailing
 * SemanticText it shows, and derives from each variant the view states for its text, icon,
 * background and padding. A caller builds a variant and then reads the computed properties. Each
 * property switches on the concrete subclass every time it is read and returns a new state object,
 * or null when the variant has no such part. There is no shared or mutable state, and the
 * properties can be read in any order.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon

import kotlinx.serialization.Serializable

/**
 * Style for a decorator
 */
@Serializable
public sealed class SwiftlyDecoratorStyle {
    /**
     * Primary has only a leading text. It gets a leading text state, a background and padding, and
     * has no trailing text or icon.
     */
    @Serializable
    public data class Primary(
        val semanticLeadingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        /**
         * The deprecated String constructors here and in the other variants wrap the string in
         * SemanticText.Raw. Only the primary constructor property is serialized, so an instance
         * built this way serializes the same as one built with SemanticText.Raw directly.
         */
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            leadingText: String
        ) : this(
            semanticLeadingText = SemanticText.Raw(
                value = leadingText
            )
        )
    }

    /**
     * Secondary has the same shape as Primary. In the getters below it differs only in its leading
     * text color and background color.
     */
    @Serializable
    public data class Secondary(
        val semanticLeadingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            leadingText: String
        ) : this(
            semanticLeadingText = SemanticText.Raw(
                value = leadingText
            )
        )
    }

    /**
     * Info is the only variant with both a leading and a trailing text. It also gets a background
     * and padding, but no icon.
     */
    @Serializable
    public data class Info(
        val semanticLeadingText: SemanticText,
        val semanticTrailingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        /**
         * This constructor wraps both strings separately, so the leading and trailing texts each
         * become their own SemanticText.Raw.
         */
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            leadingText: String,
            trailingText: String,
        ) : this(
            semanticLeadingText = SemanticText.Raw(
                value = leadingText
            ),
            semanticTrailingText = SemanticText.Raw(
                value = trailingText
            )
        )
    }

    /**
     * Aisle, AvailableAtYourStore, NotAvailableAtYourStore, Unavailable and Coupons each carry
     * only a trailing text. Each pairs that text with an icon, and none has a background or
     * padding.
     */
    @Serializable
    public data class Aisle(
        val semanticTrailingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            trailingText: String,
        ) : this(
            semanticTrailingText = SemanticText.Raw(
                value = trailingText
            )
        )
    }

    /**
     * In the getters below, this variant's trailing text and icon both use the AdditionalSuccess
     * color.
     */
    @Serializable
    public data class AvailableAtYourStore(
        val semanticTrailingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            trailingText: String,
        ) : this(
            semanticTrailingText = SemanticText.Raw(
                value = trailingText
            )
        )
    }

    /**
     * This variant and Unavailable produce identical text and icon states: AdditionalFail color
     * and the Xmark icon. Because they are different data classes, their instances are still never
     * equal.
     */
    @Serializable
    public data class NotAvailableAtYourStore(
        val semanticTrailingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            trailingText: String,
        ) : this(
            semanticTrailingText = SemanticText.Raw(
                value = trailingText
            )
        )
    }

    /**
     * The view states for Unavailable match NotAvailableAtYourStore exactly, so changing one
     * without the other makes them render differently.
     */
    @Serializable
    public data class Unavailable(
        val semanticTrailingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            trailingText: String,
        ) : this(
            semanticTrailingText = SemanticText.Raw(
                value = trailingText
            )
        )
    }

    /**
     * In the getters below, Coupons uses the PricesCouponValue color for both its trailing text
     * and its Clip icon.
     */
    @Serializable
    public data class Coupons(
        val semanticTrailingText: SemanticText
    ) : SwiftlyDecoratorStyle() {
        @Deprecated(message = "This property is deprecated. Use SemanticText instead.")
        public constructor(
            trailingText: String,
        ) : this(
            semanticTrailingText = SemanticText.Raw(
                value = trailingText
            )
        )
    }

    /**
     * The default trailing text is eleven "W" characters. It is the only text state created with
     * skeleton = true, and it has no icon, background or padding.
     */
    @Serializable
    public data class Skeleton(
        val trailingSemanticText: SemanticText = SemanticText.Raw(value = "W".repeat(11))
    ) : SwiftlyDecoratorStyle()

    /**
     * Returns a state only for Primary, Secondary and Info, and all three use CaptionMedium.
     * Because of the else branch, a newly added subclass silently gets null here.
     */
    public val leadingTextViewState: SwiftlyTextViewState?
        get() = when (this) {
            is Primary -> SwiftlyTextViewState(
                semanticText = semanticLeadingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.AccentsOnAccent,
                skeleton = false
            )
            is Secondary -> SwiftlyTextViewState(
                semanticText = semanticLeadingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.AdditionalOnSuccessSurface,
                skeleton = false
            )
            is Info -> SwiftlyTextViewState(
                semanticText = semanticLeadingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.LayoutOnSurface,
                skeleton = false
            )
            else -> null
        }

    /**
     * This when lists every subclass and has no else branch. Adding a new SwiftlyDecoratorStyle
     * subclass therefore fails compilation here until it is handled. Every trailing text uses
     * CaptionMedium; only the color and the skeleton flag vary.
     */
    public val trailingTextViewState: SwiftlyTextViewState?
        get() = when (this) {
            is Info -> SwiftlyTextViewState(
                semanticText = semanticTrailingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.AccentsAccent,
                skeleton = false
            )
            is Aisle -> SwiftlyTextViewState(
                semanticText = semanticTrailingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = false
            )
            is AvailableAtYourStore -> SwiftlyTextViewState(
                semanticText = semanticTrailingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.AdditionalSuccess,
                skeleton = false
            )
            is NotAvailableAtYourStore -> SwiftlyTextViewState(
                semanticText = semanticTrailingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.AdditionalFail,
                skeleton = false
            )
            is Unavailable -> SwiftlyTextViewState(
                semanticText = semanticTrailingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.AdditionalFail,
                skeleton = false
            )
            is Coupons -> SwiftlyTextViewState(
                semanticText = semanticTrailingText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.PricesCouponValue,
                skeleton = false
            )
            is Skeleton -> SwiftlyTextViewState(
                semanticText = trailingSemanticText,
                typography = SemanticTypography.CaptionMedium,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = true
            )
            is Primary, is Secondary -> null
        }

    /**
     * Icons use CaptionRegular, while the text beside them uses CaptionMedium. Each icon's
     * foreground color matches the trailing text color of the same variant, for example
     * AdditionalSuccess for AvailableAtYourStore.
     */
    public val iconViewState: SwiftlyIconViewState?
        get() = when (this) {
            is Aisle -> SwiftlyIconViewState(
                icon = SemanticIcon.Aisle,
                typography = SemanticTypography.CaptionRegular,
                foregroundColor = SemanticColor.LayoutOnSurfaceSecondary
            )
            is AvailableAtYourStore -> SwiftlyIconViewState(
                icon = SemanticIcon.InStore,
                typography = SemanticTypography.CaptionRegular,
                foregroundColor = SemanticColor.AdditionalSuccess
            )
            is NotAvailableAtYourStore -> SwiftlyIconViewState(
                icon = SemanticIcon.Xmark,
                typography = SemanticTypography.CaptionRegular,
                foregroundColor = SemanticColor.AdditionalFail
            )
            is Unavailable -> SwiftlyIconViewState(
                icon = SemanticIcon.Xmark,
                typography = SemanticTypography.CaptionRegular,
                foregroundColor = SemanticColor.AdditionalFail
            )
            is Coupons -> SwiftlyIconViewState(
                icon = SemanticIcon.Clip,
                typography = SemanticTypography.CaptionRegular,
                foregroundColor = SemanticColor.PricesCouponValue
            )
            else -> null
        }

    /**
     * Primary and Secondary round only the top-left and bottom-right corners. Info passes no
     * corners argument, so it gets whatever default SwiftlyBackgroundViewState declares.
     */
    public val backgroundViewState: SwiftlyBackgroundViewState?
        get() = when (this) {
            is Primary -> SwiftlyBackgroundViewState(
                backgroundColor = SemanticColor.AccentsAccent,
                corners = Corners.TopLeftBottomRight,
                cornerRadius = CornerRadiusStyle.EditorialRadius
            )
            is Secondary -> SwiftlyBackgroundViewState(
                backgroundColor = SemanticColor.AccentsPrimarySurface,
                corners = Corners.TopLeftBottomRight,
                cornerRadius = CornerRadiusStyle.EditorialRadius
            )
            is Info -> SwiftlyBackgroundViewState(
                backgroundColor = SemanticColor.LayoutSurfaceHigh,
                cornerRadius = CornerRadiusStyle.EditorialRadius
            )
            else -> null
        }

    /**
     * True for exactly the variants that have a non-null backgroundViewState and
     * leadingTextViewState, namely Primary, Secondary and Info. Adding a background to another
     * variant needs a matching change here to keep the two in step.
     */
    public val hasPadding: Boolean
        get() = when (this) {
            is Primary -> true
            is Secondary -> true
            is Info -> true
            else -> false
        }
}
