package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * This object holds the coupon card samples as lambdas; nothing in this object places them in a
 * list.
 */
internal object ComposableSingletonsSwiftlyHCouponCardSampleScreen {

    /**
     * Skeleton state. All three samples pass null as the second argument.
     */
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyHCouponCard(
            couponCardViewState = SwiftlyHCouponCardViewState.Skeleton(),
            null,
        )
    }

    val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyHCouponCard(
            couponCardViewState = SwiftlyHCouponCardViewState.Content.Available(
                ctaLabel = "Clip Coupon",
                flagViewState = SwiftlyFlagViewState(
                    flagText = "New",
                    style = SwiftlyFlagStyle.CouponNew,
                    flagRadiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
                ),
                imageSource = SwiftlyImageSource.Remote(url = "https://picsum.photos/90"),
                expiryDate = "Exp. 12/10",
                brandName = "",
                description = "This is the product description it goes here, it's long",
                title = "Buy 1 Get 1 Free"
            ),
            null,
        )
    }

    /**
     * Same as lambda2 except that title is null, to show the card with no title; brandName is
     * empty in both.
     */
    val lambda3: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyHCouponCard(
            couponCardViewState = SwiftlyHCouponCardViewState.Content.Available(
                ctaLabel = "Clip Coupon",
                flagViewState = SwiftlyFlagViewState(
                    flagText = "New",
                    style = SwiftlyFlagStyle.CouponNew,
                    flagRadiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard
                ),
                imageSource = SwiftlyImageSource.Remote(url = "https://picsum.photos/90"),
                expiryDate = "Exp. 12/10",
                brandName = "",
                description = "This is the product description it goes here, it's long",
                title = null
            ),
            null,
        )
    }
}
