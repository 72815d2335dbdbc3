/*
 * Holds SwiftlyHCouponCard samples as composable lambdas with a LazyItemScope receiver, so each
 * one is meant to be passed as a lazy-list item. They cover a skeleton state and two
 * Content.Available states that differ only in valueText. Unlike the full-width image samples,
 * these items add no Spacer, so any gap between cards has to come from the list that hosts them.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

internal object ComposableSingletonsSwiftlyHCouponCardSampleScreen {

    /**
     * Skeleton state.
     */
    val skeletonItem: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyHCouponCard(
            state = SwiftlyHCouponCardViewState.Skeleton(),
        )
    }

    /**
     * Fills every Available field. The flag uses the CouponNew style with the ProductCard radius,
     * and valueText supplies the card's title. The id is empty here and in availableNoTitleItem,
     * so id cannot tell the two samples apart.
     */
    val availableItem: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyHCouponCard(
            state = SwiftlyHCouponCardViewState.Content.Available(
                id = "",
                buttonText = "Clip Coupon",
                flag = SwiftlyFlagViewState(
                    text = "New",
                    style = SwiftlyFlagStyle.CouponNew,
                    radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
                ),
                imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
                expirationDate = "Exp. 12/10",
                descriptionText = "This is the product description it goes here, it's long",
                valueText = "Buy 1 Get 1 Free"
            ),
        )
    }

    /**
     * Same as availableItem except that valueText is null, to show the card with no title.
     */
    val availableNoTitleItem: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyHCouponCard(
            state = SwiftlyHCouponCardViewState.Content.Available(
                id = "",
                buttonText = "Clip Coupon",
                flag = SwiftlyFlagViewState(
                    text = "New",
                    style = SwiftlyFlagStyle.CouponNew,
                    radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
                ),
                imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
                expirationDate = "Exp. 12/10",
                descriptionText = "This is the product description it goes here, it's long",
                valueText = null
            ),
        )
    }
}
