/*
 * Describes a vertical list of cards as a sealed, serializable hierarchy with one subclass per
 * card type. Each subclass carries an id, an optional headline, a skeleton flag and its own item
 * list. Each subclass fixes its layout style in its body: Coupons and Rewards use Grid, and every
 * other subclass uses List. Featured also offers a prebuilt skeleton and a plain factory.
 * Challenges differs from the rest: it has no @Serializable annotation, a fixed empty id, a raw
 * AbstractList of items and a hand-written toString.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState
import java.util.AbstractList
import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyVerticalListViewState : ViewState {
    /**
     * Every subclass defaults this to the empty string, and Challenges fixes it there, so ids are
     * distinct only when callers pass them.
     */
    abstract override val id: String
    /**
     * Every subclass except Challenges defaults this to null, while Challenges requires it as a
     * constructor argument.
     */
    abstract val headlineViewState: SwiftlyHeadlineViewState?
    abstract val isSkeleton: Boolean
    /**
     * Each subclass sets this in its body rather than taking it as an argument, so callers cannot
     * choose it.
     */
    abstract val layoutStyle: SwiftlyVerticalListLayoutStyle

    // layoutStyle is declared in each body so it is serialized but left out of equals, hashCode, toString and copy.
    @Serializable
    public data class Coupons(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val couponsViewState: List<SwiftlyVCouponCardViewState>,
        val couponStyle: SwiftlyVCouponCardStyle,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.Grid
    }

    /**
     * Empty takes no isSkeleton argument, because its skeleton flag lives in the body.
     */
    @Serializable
    public data class Empty(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val emptyViewState: SwiftlyEmptyStateViewState,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List
        /**
         * This is a mutable body property, so it can be changed after construction, and equals and
         * copy ignore it. A copy therefore starts again at false.
         */
        override var isSkeleton: Boolean = false
    }

    @Serializable
    public data class Featured(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val featuredViewStates: List<SwiftlyFeaturedCardViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List

        companion object {
            /**
             * A skeleton headline over three placeholder cards, keyed "1" to "3".
             */
            val skeleton = Featured(
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                featuredViewStates = listOf("1", "2", "3").map { SwiftlyFeaturedCardViewState.skeleton(it) },
                isSkeleton = true,
            )

            /**
             * The result has an empty id, no headline and isSkeleton false. Only the items vary.
             */
            fun simple(items: List<SwiftlyFeaturedCardViewState>) = Featured(featuredViewStates = items)
        }
    }

    @Serializable
    public data class Instructions(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val instructionViewStates: List<SwiftlyInstructionViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List
    }

    @Serializable
    public data class Previews(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val previewViewStates: List<SwiftlyHPreviewCardViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List
    }

    @Serializable
    public data class Products(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val productsViewState: List<SwiftlyHProductCardViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List
    }

    @Serializable
    public data class Rewards(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val rewardsViewState: List<SwiftlyRewardCardViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        /**
         * Rewards shares the Grid layout with Coupons. All other subclasses use List.
         */
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.Grid
    }

    @Serializable
    public data class Selection(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val selectionViewStates: List<SwiftlySelectionViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List
    }

    @Serializable
    public data class ShoppingListItem(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState? = null,
        val shoppingListItemViewStates: List<SwiftlyShoppingListItemViewState>,
        override val isSkeleton: Boolean = false,
    ) : SwiftlyVerticalListViewState() {
        override val layoutStyle: SwiftlyVerticalListLayoutStyle = SwiftlyVerticalListLayoutStyle.List
    }

    data class Challenges(
        override val headlineViewState: SwiftlyHeadlineViewState?,
        val challengeCardViewStates: AbstractList<*>,
        override val isSkeleton: Boolean = false
    ) : SwiftlyVerticalListViewState() {
        /**
         * The id is fixed to the empty string in the body, so it cannot be passed in and is left
         * out of equals and copy.
         */
        override val id = ""
        override val layoutStyle = SwiftlyVerticalListLayoutStyle.List

        /**
         * The data class default would omit the body property id, so this override adds it. For
         * example, it produces "Challenges(id=, headlineViewState=null,
         * challengeCardViewStates=[], isSkeleton=false)". The layoutStyle is still left out.
         */
        override fun toString(): String =
            "Challenges(id=" + id + ", headlineViewState=" + headlineViewState +
                ", challengeCardViewStates=" + challengeCardViewStates + ", isSkeleton=" + isSkeleton + ")"
    }
}
