/*
 * Describes list rows as serializable state values that a view renders. The sealed base fixes the
 * fields every row shares (id, label, icon and tint, divider flag, tap handler), and each nested
 * data class adds its own content. Views can branch on the concrete type, and isContent tells a
 * loading placeholder from a real row. Handlers are swapped through copyTapAction, which most
 * subtypes implement with their own copy; Skeleton and WithToggle return themselves unchanged.
 * Arrow values become icons through toSemanticIcon, and PointsHistory turns its change type into a
 * colour.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import java.util.UUID
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

// Row view states. MultiLineLargeLabel keeps its row fields and derives the semantic arrow icon from rowArrowIcon.
// WithExtraText adds trailing text and an optional text colour to the base row properties and supports copying
// with a new tap action. WithSubtitle has a subtitle line and WithToggle a toggle.
@Serializable
sealed class SwiftlyRowViewState: ViewState {
    /**
     * Every subtype gives id the same default, so rows built without an id all share one.
     */
    abstract override val id: String
    /**
     * Subtypes whose content lives in other fields (CashbackHistory, ShareSheet, Skeleton,
     * TintedTexts) fix this in the class body instead of taking it as a parameter.
     */
    abstract val labelText: String
    abstract val icon: SemanticIcon?
    abstract val iconTint: SemanticColor
    abstract val showDivider: Boolean
    /**
     * Handlers get replaced through copyTapAction, so each subclass must return its own type with
     * the new handler. The handler takes an id argument, so one function can serve several rows.
     */
    abstract val tapAction: (String) -> Unit
    /**
     * Replaces only the tap handler while keeping the concrete row type.
     * Lets callers replace the action on any row without knowing its subtype, since the sealed
     * base has no copy. A shared state can so be rebound without rebuilding its other fields.
     */
    abstract fun copyTapAction(tapAction: (String) -> Unit): SwiftlyRowViewState

    // convenience function for views to check content vs skeleton state
    val isContent get() = this !is Skeleton

    /**
     * Maps each arrow direction to its icon; for example, Down gives ArrowDropDown. The when has
     * no else branch, so any new arrow value needs a branch here. Because this is a member of the
     * base, any subtype can call it while initialising its own fields.
     */
    fun toSemanticIcon(icon: SwiftlyRowArrowIcon): SemanticIcon = when (icon) {
        SwiftlyRowArrowIcon.Up -> SemanticIcon.ArrowDropUp
        SwiftlyRowArrowIcon.Down -> SemanticIcon.ArrowDropDown
        SwiftlyRowArrowIcon.Right -> SemanticIcon.ArrowRight
    }

    // Order matters: PointsHistory picks its colour by the ordinal.
    @Serializable
    enum class AmountChangeType { Positive, Negative, Equal }

    /**
     * Wraps a cashback history state. Only id, the wrapped state, the divider and the handler are
     * constructor fields, and the divider and handler default to off and a no-op.
     */
    @Serializable
    data class CashbackHistory(
        override val id: String = "",
        val cashbackHistory: SwiftlyCashbackHistoryRowViewState,
        override val showDivider: Boolean = false,
        override val tapAction: (String) -> Unit = {}
    ) : SwiftlyRowViewState() {
        // These are fixed in the body rather than the constructor, so copy cannot change them and
        // they take no part in equals or hashCode.
        override val labelText: String = ""
        override val icon: SemanticIcon? = null
        override val iconTint: SemanticColor = SemanticColor.Clear

        override fun copyTapAction(tapAction: (String) -> Unit): CashbackHistory =
            copy(tapAction = tapAction)
    }

    /**
     * Destructive action row. [tapAction] is invoked with the row's [id].
     */
    @Serializable
    data class Destructive(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        override val showDivider: Boolean = false,
        override val tapAction: (id: String) -> Unit,
    ) : SwiftlyRowViewState() {
        /**
         * Returns Destructive instead of the base type, so callers holding the concrete type keep
         * it after the swap.
         */
        override fun copyTapAction(tapAction: (id: String) -> Unit): Destructive =
            copy(tapAction = tapAction)
    }

    @Serializable
    data class MultiLineLargeLabel(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val labelColor: SemanticColor,
        val subtitleText: String,
        val rowArrowIcon: SwiftlyRowArrowIcon? = SwiftlyRowArrowIcon.Right,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        /**
         * Computed once when the row is built. The default Right gives ArrowRight, and a null
         * rowArrowIcon gives a null icon.
         */
        val semanticRowArrowIcon: SemanticIcon? = rowArrowIcon?.let { toSemanticIcon(it) }

        override fun copyTapAction(tapAction: (String) -> Unit): MultiLineLargeLabel =
            copy(tapAction = tapAction)
    }

    @Serializable
    data class MultiLineSmallLabel(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val labelColor: SemanticColor,
        val subtitleText: String,
        val rowArrowIcon: SwiftlyRowArrowIcon? = SwiftlyRowArrowIcon.Right,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        // Derived from rowArrowIcon; kept out of equals, hashCode and toString.
        val semanticRowArrowIcon: SemanticIcon? = rowArrowIcon?.let { toSemanticIcon(it) }

        override fun copyTapAction(tapAction: (String) -> Unit): MultiLineSmallLabel =
            copy(tapAction = tapAction)
    }

    /**
     * A points entry with a change amount, its direction and the remaining total. The colour of
     * the amount is derived from the direction, not stored.
     */
    @Serializable
    data class PointsHistory(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.AccentsOnNeutralSurface,
        override val labelText: String,
        val subtitleText: String,
        val amountChangeText: String,
        val amountChangeType: SwiftlyRowViewState.AmountChangeType,
        val totalRemainingText: String,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        // Colour picked by the position of the change type in its enum.
        val amountChangeColor: SemanticColor
            get() = when (amountChangeType.ordinal) {
                // For example, Negative has ordinal 1 and so gets AdditionalFail. The else branch
                // can only be reached if the enum gains a fourth value, and reordering the enum
                // swaps the colours.
                0 -> SemanticColor.AdditionalSuccess
                1 -> SemanticColor.AdditionalFail
                2 -> SemanticColor.LayoutOnSurface
                else -> throw NoWhenBranchMatchedException()
            }

        override fun copyTapAction(tapAction: (String) -> Unit): PointsHistory = copy(tapAction = tapAction)
    }

    /**
     * A row that holds a share sheet.
     *
     * @property tapAction Defaults to a no-op.
     */
    @Serializable
    data class ShareSheet(
        override val id: String = "",
        val shareSheet: SwiftlyShareSheetViewState,
        override val showDivider: Boolean = false,
        override val tapAction: (String) -> Unit = {},
    ) : SwiftlyRowViewState() {
        // As in CashbackHistory, these are fixed body values outside copy and equals; here the
        // tint is AccentsOnNeutralSurface.
        override val icon: SemanticIcon? = null
        override val iconTint: SemanticColor = SemanticColor.AccentsOnNeutralSurface
        override val labelText: String = ""

        override fun copyTapAction(tapAction: (String) -> Unit): ShareSheet = copy(tapAction = tapAction)
    }

    /**
     * The plainest row: it has only the shared fields, with labelText, showDivider and tapAction
     * required.
     */
    @Serializable
    data class Simple(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        override fun copyTapAction(tapAction: (String) -> Unit): Simple = copy(tapAction = tapAction)
    }

    /**
     * Loading placeholder that takes no label or handler. isContent is false only for this type.
     */
    @Serializable
    data class Skeleton(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val showDivider: Boolean
    ) : SwiftlyRowViewState() {
        override val tapAction: (id: String) -> Unit = {}
        override val labelText: String = ""
        /**
         * Ignores the given handler and returns the same instance, so a skeleton row keeps its
         * no-op action.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): SwiftlyRowViewState { return this }
    }

    /**
     * The leading and trailing texts and colours are private constructor fields, so views read
     * them only through the two derived text view states.
     */
    @Serializable
    data class TintedTexts(
        override val id: String = "",
        override val showDivider: Boolean = false,
        override val tapAction: (String) -> Unit = {},
        private val leadingText: SemanticText,
        private val leadingTextColor: SemanticColor = SemanticColor.LayoutOnSurface,
        private val trailingText: SemanticText? = null,
        private val trailingTextColor: SemanticColor = SemanticColor.LayoutOnSurface
    ) : SwiftlyRowViewState() {
        // Starts as null and has a private setter, so only code inside TintedTexts can assign it.
        // As a body property it is outside equals and copy, so a copy starts with null again.
        override var icon: SemanticIcon? = null
            private set

        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurface

        override val labelText: String = ""

        // Each access builds a new text view state with a fresh random id.
        val leadingTextViewState: SwiftlyTextViewState
            get() = SwiftlyTextViewState(
                UUID.randomUUID().toString(),
                leadingText,
                SemanticTypography.BodyRegular,
                leadingTextColor,
                false
            )

        // Null when trailingText is null. Otherwise it is built like the leading state but with
        // the trailing colour, again with a new random id, so its id changes on every read.
        val trailingTextViewState: SwiftlyTextViewState?
            get() = trailingText?.let {
                SwiftlyTextViewState(
                    UUID.randomUUID().toString(),
                    it,
                    SemanticTypography.BodyRegular,
                    trailingTextColor,
                    false
                )
            }

        override fun copyTapAction(tapAction: (String) -> Unit): TintedTexts =
            copy(tapAction = tapAction)
    }

    // Row with a label, an optional subtitle and trailing text, and an arrow icon.
    @Serializable
    data class WithArrowTextAndSubtitle(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val subtitleText: String? = null,
        val subtitleColor: SemanticColor? = SemanticColor.AdditionalFail,
        val trailingText: String? = null,
        val rowArrowIcon: SwiftlyRowArrowIcon = SwiftlyRowArrowIcon.Right,
        override val showDivider: Boolean,
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        /**
         * Non-null, because rowArrowIcon has no null option here, unlike in the multi-line rows.
         * It is fixed at construction.
         */
        val semanticRowArrowIcon: SemanticIcon = toSemanticIcon(rowArrowIcon)

        override fun copyTapAction(tapAction: (String) -> Unit): WithArrowTextAndSubtitle =
            copy(tapAction = tapAction)
    }

    @Serializable
    public data class WithChevron(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val trailingText: String? = null,
        val rowArrowIcon: SwiftlyRowArrowIcon = SwiftlyRowArrowIcon.Right,
        override val showDivider: Boolean,
        @Polymorphic
        override val tapAction: (String) -> Unit,
    ) : SwiftlyRowViewState() {
        // Derived from rowArrowIcon; not part of equals/hashCode/toString.
        public val semanticRowArrowIcon: SemanticIcon = toSemanticIcon(rowArrowIcon)

        /**
         * Keeps the arrow, trailing text and label, so the derived semanticRowArrowIcon is
         * computed again from the same rowArrowIcon.
         */
        override fun copyTapAction(tapAction: (String) -> Unit): WithChevron =
            copy(tapAction = tapAction)
    }

    @Serializable
    public data class WithExtraText(
        override val id: String = "",
        override val icon: SemanticIcon?,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        public val trailingText: String,
        public val textColor: SemanticColor? = null,
        override val showDivider: Boolean,
        @Polymorphic
        override val tapAction: (id: String) -> Unit,
    ) : SwiftlyRowViewState() {
        /**
         * Keeps the trailing text and the optional textColor; only the handler changes.
         */
        override fun copyTapAction(tapAction: (id: String) -> Unit): WithExtraText =
            copy(tapAction = tapAction)

        /**
         * An empty companion lets extension functions be declared on WithExtraText.Companion.
         */
        public companion object
    }

    @Serializable
    data class WithSubtitle(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val subtitleText: String,
        override val showDivider: Boolean,
        @Polymorphic override val tapAction: (pageId: String) -> Unit
    ) : SwiftlyRowViewState() {
        /**
         * The return type is inferred from copy as WithSubtitle.
         */
        override fun copyTapAction(tapAction: (pageId: String) -> Unit) = copy(tapAction = tapAction)
    }

    /**
     * The toggle state carries the interactive part, and no tapAction is taken in the constructor.
     */
    @Serializable
    data class WithToggle(
        override val id: String = "",
        override val icon: SemanticIcon? = null,
        override val iconTint: SemanticColor = SemanticColor.LayoutOnSurfaceSecondary,
        override val labelText: String,
        val toggleState: SwiftlyToggleViewState,
        override val showDivider: Boolean,
    ) : SwiftlyRowViewState() {
        /**
         * Returns this unchanged, so the given handler is dropped; the return type is inferred as
         * WithToggle.
         */
        override fun copyTapAction(tapAction: (pageId: String) -> Unit) = this

        // A toggle row ignores taps on the row itself.
        override val tapAction: (pageId: String) -> Unit
            get() = {}
    }
}
