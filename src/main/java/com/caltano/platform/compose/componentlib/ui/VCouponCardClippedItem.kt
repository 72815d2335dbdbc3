/*
 * Renders one coupon card in its clipped state as a lazy list item, from fixed sample values plus
 * the style given to the constructor.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

/**
 * Clipped state with flag null, so this card is built without a flag.
 */
internal class VCouponCardClippedItem(
    private val style: SwiftlyVCouponCardStyle,
) {
    /**
     * Defined on LazyItemScope, so it can be invoked only inside a lazy list item block; the body
     * does not use the scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Carries the long description, unlike the short one in the expired, failed and redeemed
        // items.
        SwiftlyVCouponCard(
            state =
                SwiftlyVCouponCardViewState.Content.Clipped(
                    id = "",
                    style = style,
                    flag = null,
                    imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                    brandText = "Brand",
                    valueText = "Buy 1 Get 1 Free",
                    descriptionText = "This is the product description it goes here, it's long",
                    expirationDate = "Exp. 12/10",
                    buttonText = "Clipped",
                ),
        )
    }
}
