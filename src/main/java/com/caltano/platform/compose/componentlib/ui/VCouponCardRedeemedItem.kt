package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

/**
 * Redeemed state with flagViewState null and a short title. Redeemed takes redeemedLabel where
 * Available takes actionButtonText.
 */
private class VCouponCardRedeemedItem(
    private val style: SwiftlyVCouponCardStyle,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SwiftlyVCouponCard(
            state =
                SwiftlyVCouponCardViewState.Content.Redeemed(
                    productImageContentDescription = "",
                    couponCardStyle = style,
                    flagViewState = null,
                    productImage = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    brandLabel = "Brand",
                    discountLabel = "Buy 1 Get 1 Free",
                    productTitle = "Product description",
                    expiryDateLabel = "Exp. 12/10",
                    redeemedLabel = "Redeemed",
                ),
        )
    }
}
