package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Keeps the unused-member lint quiet for this sample screen entry point.
 */
@Suppress("UnusedPrivateMember")
@Composable
internal fun SwiftlyHCouponCardSampleScreen() {
    // spacedBy puts itemSpacing only between cards, never before the first or after the last.
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing)) {
        // All four cards share the image, title and expiry text, so only the Content state and
        // ctaText differ. This one alone has a long subTitle, showing long text beside the short
        // ones.
        item {
            SwiftlyHCouponCard(
                viewState = SwiftlyHCouponCardViewState.Content.Clipped(
                    id = "",
                    null,
                    image = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    title = "Buy 1 Get 1 Free",
                    subTitle = "This is the product description it goes here, it's long",
                    expiryText = "Exp. 12/10",
                    ctaText = "Clipped"
                ),
                null
            )
        }
        item {
            SwiftlyHCouponCard(
                viewState = SwiftlyHCouponCardViewState.Content.Redeemed(
                    id = "",
                    null,
                    image = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    title = "Buy 1 Get 1 Free",
                    subTitle = "Product description",
                    expiryText = "Exp. 12/10",
                    ctaText = "Redeemed"
                ),
                null
            )
        }

        item {
            SwiftlyHCouponCard(
                viewState = SwiftlyHCouponCardViewState.Content.Expired(
                    id = "",
                    null,
                    image = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    title = "Buy 1 Get 1 Free",
                    subTitle = "Product description",
                    expiryText = "Exp. 12/10",
                    ctaText = "Expired"
                ),
                null
            )
        }

        // The Failed card labels its action "Try Again" instead of naming its state like the other
        // three.
        item {
            SwiftlyHCouponCard(
                viewState = SwiftlyHCouponCardViewState.Content.Failed(
                    id = "",
                    null,
                    image = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    title = "Buy 1 Get 1 Free",
                    subTitle = "Product description",
                    expiryText = "Exp. 12/10",
                    ctaText = "Try Again"
                ),
                null
            )
        }
    }
}
