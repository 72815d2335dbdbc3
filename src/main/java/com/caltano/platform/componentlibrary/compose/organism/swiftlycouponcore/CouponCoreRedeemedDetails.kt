/*
 * Stacks a redeemed coupon's brand, value and redeemed-date rows, in that order, in the caller's
 * column, with the same layout as CouponCoreRedeemedButtonDetails.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreRedeemedDetails(
    private val redeemed: SwiftlyCouponCoreViewState.Content.Redeemed,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        CouponCoreBrandRow(brandText = redeemed.brandText)

        CouponCoreTitleRow(
            titleText = redeemed.valueText,
        )

        CouponCoreRedeemedRow(redeemedText = redeemed.redeemedDate)
    }
}
