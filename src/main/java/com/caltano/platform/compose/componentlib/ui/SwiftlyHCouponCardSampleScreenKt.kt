/*
 * Shows a scrolling column of four horizontal coupon cards, one each for the Clipped, Redeemed,
 * Expired and Failed content states of SwiftlyHCouponCardViewState. All four cards share the same
 * remote image, value text and expiration text, so side by side they differ mainly in state and
 * button label. The screen holds no state of its own, and each card gets a fixed view state built
 * inline. hCouponCardSampleLambda wraps the screen as a composable lambda so it can be passed on
 * as content.
 */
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

@Suppress("UnusedPrivateMember")
@Composable
internal fun SwiftlyHCouponCardSampleScreen() {
    // The column fills the space it is given and puts SwiftlySpacing.itemSpacing between cards, so
    // the gap follows the library's shared spacing value rather than a local number.
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing)) {
        item {
            // Only this Clipped card has the long description text; the other three use the short
            // one.
            SwiftlyHCouponCard(
                state = SwiftlyHCouponCardViewState.Content.Clipped(
                    id = "",
                    null,
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    valueText = "Buy 1 Get 1 Free",
                    descriptionText = "This is the product description it goes here, it's long",
                    expirationDate = "Exp. 12/10",
                    buttonText = "Clipped"
                ),
            )
        }
        item {
            SwiftlyHCouponCard(
                state = SwiftlyHCouponCardViewState.Content.Redeemed(
                    id = "",
                    null,
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    valueText = "Buy 1 Get 1 Free",
                    descriptionText = "Product description",
                    expirationDate = "Exp. 12/10",
                    buttonText = "Redeemed"
                ),
            )
        }

        item {
            SwiftlyHCouponCard(
                state = SwiftlyHCouponCardViewState.Content.Expired(
                    id = "",
                    null,
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    valueText = "Buy 1 Get 1 Free",
                    descriptionText = "Product description",
                    expirationDate = "Exp. 12/10",
                    buttonText = "Expired"
                ),
            )
        }

        // In the Failed state the button reads "Try Again", while the other three buttons repeat
        // their state's name.
        item {
            SwiftlyHCouponCard(
                state = SwiftlyHCouponCardViewState.Content.Failed(
                    id = "",
                    null,
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    valueText = "Buy 1 Get 1 Free",
                    descriptionText = "Product description",
                    expirationDate = "Exp. 12/10",
                    buttonText = "Try Again"
                ),
            )
        }
    }
}

/** The coupon card sample screen's content, for the Java sample screen's frame. */
internal val hCouponCardSampleLambda: @Composable () -> Unit = { SwiftlyHCouponCardSampleScreen() }
