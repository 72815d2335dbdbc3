/*
 * Draws a redeemed coupon button's description inside a column: the ColumnScope invoke operator
 * hands the redeemed header and description text to CouponCoreDescriptionRow, passing null limit
 * text.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreRedeemedButtonDescription(
    private val redeemed: SwiftlyCouponCoreViewState.Content.Redeemed,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        CouponCoreDescriptionRow(
            headlineViewState = redeemed.descriptionHeader,
            descriptionText = redeemed.descriptionText,
            limitetextViewState = null,
        )
    }
}
