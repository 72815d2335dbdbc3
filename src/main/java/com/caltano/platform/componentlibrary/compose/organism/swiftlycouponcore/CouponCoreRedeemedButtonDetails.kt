/*
 * Lays out a redeemed coupon as brand, value and redeemed-date rows, stacked in that order in the
 * caller's column.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreRedeemedButtonDetails(
    private val redeemed: SwiftlyCouponCoreViewState.Content.Redeemed,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        CouponCoreBrandRow(brandText = redeemed.brandText)

        // The coupon's value text, not a separate title field, fills the title row.
        CouponCoreTitleRow(
            titleText = redeemed.valueText,
        )

        CouponCoreRedeemedRow(redeemedText = redeemed.redeemedDate)
    }
}
