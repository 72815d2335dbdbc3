/*
 * Lays out an expired coupon as brand, value and expiration-date rows, stacked in that order in
 * the caller's column.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreExpiredButtonDetails(
    private val expired: SwiftlyCouponCoreViewState.Content.Expired,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        CouponCoreBrandRow(brandText = expired.brandText)

        CouponCoreTitleRow(
            titleText = expired.valueText,
        )

        CouponCoreExpirationRow(
            expirationText = expired.expirationDate,
        )
    }
}
