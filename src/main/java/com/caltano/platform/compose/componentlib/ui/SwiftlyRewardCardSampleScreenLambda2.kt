/*
 * Lazy list item content that lays out two Available reward cards side by side in a Row, both
 * loading the same remote image. The two states differ only in valueText: the first sets it and
 * the second leaves it null. Both onCardClick and onCtaClick are empty lambdas, so taps on either
 * card have no effect.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

@Suppress("ktlint")
internal val SwiftlyRewardCardSampleScreenLambda2: @Composable LazyItemScope.() -> Unit =
    {
        Row {
            // imageSource and imageSourceUrl hold the same address, so the image loaded and the
            // URL stored in the state match.
            SwiftlyRewardCard(
                state = SwiftlyRewardCardViewState.Content.Available(
                    id = "",
                    internalId = "",
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    imageSourceUrl = "https://picsum.photos/90",
                    brandText = "Brand",
                    valueText = "Buy 1 Get 1 Free",
                    onCardClick = {},
                    descriptionText = "This is the product description it goes here, it's long",
                    buttonText = "Use 3,000 Points",
                    onCtaClick = {
                    }
                )
            )
            // This state is the same as the first card's except that valueText is null, so any
            // difference between the two cards comes from that one field.
            SwiftlyRewardCard(
                state = SwiftlyRewardCardViewState.Content.Available(
                    id = "",
                    internalId = "",
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    imageSourceUrl = "https://picsum.photos/90",
                    brandText = "Brand",
                    valueText = null,
                    onCardClick = {},
                    descriptionText = "This is the product description it goes here, it's long",
                    buttonText = "Use 3,000 Points",
                    onCtaClick = {
                    }
                )
            )
        }
    }
