/*
 * Holds one composable lambda for each card or tile state type, and each lambda draws its state
 * with the matching component. The lambdas are stored as vals, so each is built once and the same
 * function instance is reused wherever it is passed as an item renderer. Only the featured card
 * and the challenge card get extra arguments for sizing, and the rest pass the state alone.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.SwiftlyFeaturedCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCard
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * The suppression covers the 312 dp width literal in featuredCardLambda.
 */
@Suppress("MagicNumber")
object ComposableSingletons {

    /**
     * The vals in this nested object are set up when the object is first accessed, and after that
     * every caller shares the same instances.
     */
    object SwiftlyHorizontalListKt {

        /**
         * Fixes each featured card at 312 dp wide, so cards in a row match in width whatever their
         * content.
         */
        val featuredCardLambda: @Composable (SwiftlyFeaturedCardViewState) -> Unit =
            { state: SwiftlyFeaturedCardViewState ->
                SwiftlyFeaturedCard(
                    state = state,
                    modifier = Modifier.width(312.dp)
                )
            }

        /**
         * Passes hasWidthLimit as true and adds no modifier of its own.
         */
        val challengeCardLambda: @Composable (SwiftlyChallengeCardViewState) -> Unit =
            { state: SwiftlyChallengeCardViewState ->
                SwiftlyChallengeCard(state = state, hasWidthLimit = true)
            }

        val vCouponCardLambda: @Composable (SwiftlyVCouponCardViewState) -> Unit =
            { state: SwiftlyVCouponCardViewState ->
                SwiftlyVCouponCard(state = state)
            }

        val vProductCardLambda: @Composable (SwiftlyVProductCardViewState) -> Unit =
            { state: SwiftlyVProductCardViewState ->
                SwiftlyVProductCard(state = state)
            }

        val rewardCardLambda: @Composable (SwiftlyRewardCardViewState) -> Unit =
            { state: SwiftlyRewardCardViewState ->
                SwiftlyRewardCard(state = state)
            }

        /**
         * Passes no modifier, so the tile's size comes from SwiftlyTile itself and the layout
         * around it.
         */
        val tileLambda: @Composable (SwiftlyTileViewState) -> Unit =
            { state: SwiftlyTileViewState ->
                SwiftlyTile(state = state)
            }
    }
}
