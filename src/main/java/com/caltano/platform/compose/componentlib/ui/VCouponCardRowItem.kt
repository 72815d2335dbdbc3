/*
 * Lays two available-state coupon cards next to each other in a single lazy list item, both drawn
 * with the constructor's style. Each carries a "New" flag whose look is set by a coupon flag style
 * and a product-card radius configuration, so the flag path of the card is used here while the
 * other state items leave the flag out. Both states are rebuilt on every composition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

/**
 * Puts two Available cards side by side in one style. The second differs only in having no
 * value text, so any difference between them comes from that.
 */
internal class VCouponCardRowItem(
    private val style: SwiftlyVCouponCardStyle,
) {
    /**
     * Defined on LazyItemScope, so it can be invoked only from inside a lazy list item block; the
     * Row and both cards live inside that one item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // A plain Row with no modifier, weights or arrangement: the cards are measured one after
        // another and placed from the start edge with no gap between them.
        Row {
            // First card: the full set of values, including the value text that the second card
            // omits.
            SwiftlyVCouponCard(
                state =
                    SwiftlyVCouponCardViewState.Content.Available(
                        id = "",
                        style = style,
                        flag =
                            SwiftlyFlagViewState(
                                text = "New",
                                style = SwiftlyFlagStyle.CouponNew,
                                radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
                            ),
                        imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                        brandText = "Brand",
                        valueText = "Buy 1 Get 1 Free",
                        descriptionText = "This is the product description it goes here, it's long",
                        expirationDate = "Exp. 12/10",
                        buttonText = "Clip Coupon",
                    ),
            )
            // Same values as the first card except valueText is null, which Available accepts.
            SwiftlyVCouponCard(
                state =
                    SwiftlyVCouponCardViewState.Content.Available(
                        id = "",
                        style = style,
                        flag =
                            SwiftlyFlagViewState(
                                text = "New",
                                style = SwiftlyFlagStyle.CouponNew,
                                radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
                            ),
                        imageSource = SwiftlyImageSource.Remote("https://picsum.photos/90"),
                        brandText = "Brand",
                        valueText = null,
                        descriptionText = "This is the product description it goes here, it's long",
                        expirationDate = "Exp. 12/10",
                        buttonText = "Clip Coupon",
                    ),
            )
        }
    }
}
