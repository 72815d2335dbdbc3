/*
 * Renders one coupon card in its redeemed state as a lazy list item, using fixed sample values and
 * the style handed to the constructor.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

/**
 * Redeemed state with flag null and a short description.
 */
internal class VCouponCardRedeemedItem(
    private val style: SwiftlyVCouponCardStyle,
) {
    /**
     * Extends LazyItemScope, so it can only be called within a lazy list item block; the scope is
     * not otherwise used.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Apart from the state type and label, these values match the expired item's.
        SwiftlyVCouponCard(
            state =
                SwiftlyVCouponCardViewState.Content.Redeemed(
                    id = "",
                    style = style,
                    flag = null,
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    brandText = "Brand",
                    valueText = "Buy 1 Get 1 Free",
                    descriptionText = "Product description",
                    expirationDate = "Exp. 12/10",
                    buttonText = "Redeemed",
                ),
        )
    }
}
