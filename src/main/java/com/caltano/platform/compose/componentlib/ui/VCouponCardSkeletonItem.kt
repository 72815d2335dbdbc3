/*
 * Renders a coupon card in its skeleton state as a lazy list item, passing only the constructor's
 * style.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

internal class VCouponCardSkeletonItem(
    private val style: SwiftlyVCouponCardStyle,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Unlike the content states, this one has no id or content fields to fill.
        SwiftlyVCouponCard(
            state =
                SwiftlyVCouponCardViewState.Skeleton(
                    style = style,
                ),
        )
    }
}
