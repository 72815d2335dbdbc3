/*
 * Draws an expired coupon's description inside a column: the invoke operator, a ColumnScope member
 * extension, passes the expired content's header and text to CouponCoreDescriptionRow without
 * limit text.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreExpiredButtonDescription(
    private val expired: SwiftlyCouponCoreViewState.Content.Expired,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        CouponCoreDescriptionRow(
            headlineViewState = expired.descriptionHeader,
            descriptionText = expired.descriptionText,
            limitetextViewState = null,
        )
    }
}
