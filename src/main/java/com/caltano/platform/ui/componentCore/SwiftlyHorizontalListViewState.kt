/*
 * Describes a row of cards that scrolls sideways, as data for rendering. Every variant shares an
 * id, a skeleton flag, a headline and an optional ad placement. Each then adds its own list of
 * cards, except Empty, which carries a button instead. Only Featured offers ready-made instances,
 * through its companion. Challenges narrows its headline to the ViewAll form and its ad placement
 * to the Single form.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState
import java.util.AbstractList
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyHorizontalListViewState : ViewState {
    /**
     * Each shown constructor defaults the id to an empty string, so rows built without one all
     * share the same id.
     */
    abstract override val id: String
    /**
     * Defaults to false in every shown constructor; the companion's skeleton row is the only shown
     * instance that sets it to true.
     */
    abstract val isSkeleton: Boolean
    abstract val headlineViewState: SwiftlyHeadlineViewState
    abstract val adPlacementViewState: SwiftlyAdPlacementViewState?

    @Serializable
    data class Featured(
        override val id: String = "",
        override val isSkeleton: Boolean = false,
        override val headlineViewState: SwiftlyHeadlineViewState,
        override val adPlacementViewState: SwiftlyAdPlacementViewState?,
        val featuredViewStates: List<SwiftlyFeaturedCardViewState>,
    ) : SwiftlyHorizontalListViewState() {
        // skeleton is a val, so it is built once when the companion loads and every use shares
        // that one instance.
        companion object {
            /**
             * A skeleton headline over three placeholder cards, keyed "1" to "3".
             */
            val skeleton = Featured(
                isSkeleton = true,
                headlineViewState = SwiftlyHeadlineViewState.Skeleton(),
                adPlacementViewState = null,
                featuredViewStates = listOf("1", "2", "3").map { SwiftlyFeaturedCardViewState.skeleton(it) },
            )

            /**
             * Wraps the title in SemanticText.Raw inside a Simple headline and takes the defaults
             * for everything else. For example, simple("Deals", cards) gives id "", isSkeleton
             * false, no ad placement and the given cards.
             */
            fun simple(title: String, items: List<SwiftlyFeaturedCardViewState>) = Featured(
                headlineViewState = SwiftlyHeadlineViewState.Simple(title = SemanticText.Raw(title)),
                adPlacementViewState = null,
                featuredViewStates = items,
            )
        }
    }

    @Serializable
    data class Products(
        override val id: String = "",
        override val isSkeleton: Boolean = false,
        override val headlineViewState: SwiftlyHeadlineViewState,
        override val adPlacementViewState: SwiftlyAdPlacementViewState?,
        val productViewStates: List<SwiftlyVProductCardViewState>,
    ) : SwiftlyHorizontalListViewState()

    @Serializable
    data class Coupons(
        override val id: String = "",
        override val isSkeleton: Boolean = false,
        override val headlineViewState: SwiftlyHeadlineViewState,
        override val adPlacementViewState: SwiftlyAdPlacementViewState?,
        val couponViewStates: List<SwiftlyVCouponCardViewState>,
    ) : SwiftlyHorizontalListViewState()

    @Serializable
    data class Rewards(
        override val id: String = "",
        override val isSkeleton: Boolean = false,
        override val headlineViewState: SwiftlyHeadlineViewState,
        override val adPlacementViewState: SwiftlyAdPlacementViewState?,
        val rewardViewStates: List<SwiftlyRewardCardViewState>,
    ) : SwiftlyHorizontalListViewState()

    @Serializable
    data class Tiles(
        override val id: String = "",
        override val isSkeleton: Boolean = false,
        override val headlineViewState: SwiftlyHeadlineViewState,
        override val adPlacementViewState: SwiftlyAdPlacementViewState?,
        val tileViewStates: List<SwiftlyTileViewState>,
    ) : SwiftlyHorizontalListViewState()

    /**
     * Replaces the card list with a single button, and its constructor takes no skeleton flag.
     */
    @Serializable
    data class Empty(
        override val id: String = "",
        override val headlineViewState: SwiftlyHeadlineViewState,
        override val adPlacementViewState: SwiftlyAdPlacementViewState?,
        val swiftlyButtonViewState: SwiftlyButtonViewState,
    ) : SwiftlyHorizontalListViewState() {
        // Serialized, but kept out of equals, hashCode, toString and copy
        override var isSkeleton: Boolean = false
            // Because the setter is private, only Empty's own code or its serializer can move the
            // flag away from false.
            private set
    }

    /**
     * Unlike the other variants, the ad placement defaults to null here, so only the headline and
     * the challenge cards must be passed.
     */
    data class Challenges(
        override val id: String = "",
        override val isSkeleton: Boolean = false,
        override val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
        override val adPlacementViewState: SwiftlyAdPlacementViewState.Single? = null,
        val challengeCardViewStates: List<com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState>
    ) : SwiftlyHorizontalListViewState() {

        // The string form uses the short type name "Challenges".
        override fun toString(): String =
            "Challenges(id=" + id + ", isSkeleton=" + isSkeleton + ", headlineViewState=" + headlineViewState +
                ", adPlacementViewState=" + adPlacementViewState + ", challengeCardViewStates=" +
                challengeCardViewStates + ")"
    }
}
