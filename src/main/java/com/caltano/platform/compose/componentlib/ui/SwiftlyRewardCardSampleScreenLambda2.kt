package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * Two available cards side by side in a Row, identical except that the second has a null brand.
 * Comparing them shows the card with and without a brand line. The image is given as both a remote
 * source and a plain URL with the same value. All tap callbacks are empty, so tapping does
 * nothing.
 */
@Suppress("ktlint")
internal val SwiftlyRewardCardSampleScreenLambda2: @Composable LazyItemScope.() -> Unit =
    {
        Row {
            SwiftlyRewardCard(
                state = SwiftlyRewardCardViewState.Content.Available(
                    id = "",
                    image = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    imageUrl = "https://picsum.photos/90",
                    name = "Brand",
                    brand = "Buy 1 Get 1 Free",
                    onBrandTap = {},
                    description = "This is the product description it goes here, it's long",
                    redeemText = "Use 3,000 Points",
                    onRedeem = {
                    }
                )
            )
            SwiftlyRewardCard(
                state = SwiftlyRewardCardViewState.Content.Available(
                    id = "",
                    image = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    imageUrl = "https://picsum.photos/90",
                    name = "Brand",
                    brand = null,
                    onBrandTap = {},
                    description = "This is the product description it goes here, it's long",
                    redeemText = "Use 3,000 Points",
                    onRedeem = {
                    }
                )
            )
        }
    }
