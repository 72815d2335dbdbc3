/*
 * Passes a redeemed coupon's image source and its hasNoImage flag to CouponCoreImageRow, through
 * an invoke operator that runs as a ColumnScope member extension inside a column.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreRedeemedButtonImage(
    private val redeemed: SwiftlyCouponCoreViewState.Content.Redeemed,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // With hasNoImage the row shows nothing.
        CouponCoreImageRow(
            imageSource = redeemed.imageSource,
            useEmptyState = redeemed.hasNoImage,
        )
    }
}
