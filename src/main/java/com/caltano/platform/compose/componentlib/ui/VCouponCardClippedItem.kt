package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

/**
 * Clipped state with flagViewState null, so this card is built without a flag. Clipped takes
 * clippedLabel where Available takes actionButtonText.
 */
private class VCouponCardClippedItem(
    private val style: SwiftlyVCouponCardStyle,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SwiftlyVCouponCard(
            state =
                SwiftlyVCouponCardViewState.Content.Clipped(
                    productImageContentDescription = "",
                    couponCardStyle = style,
                    flagViewState = null,
                    productImage = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    brandLabel = "Brand",
                    discountLabel = "Buy 1 Get 1 Free",
                    productTitle = "This is the product description it goes here, it's long",
                    expiryDateLabel = "Exp. 12/10",
                    clippedLabel = "Clipped",
                ),
        )
    }
}
