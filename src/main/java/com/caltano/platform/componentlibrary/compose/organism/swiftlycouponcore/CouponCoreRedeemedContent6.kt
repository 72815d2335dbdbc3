package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

private class CouponCoreRedeemedContent6(
    private val redeemed: SwiftlyCouponCoreViewState.Content.Redeemed,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The trailing null is positional, so header and text must stay first and second for this
        // call to compile.
        CouponCoreDescriptionRow(
            header = redeemed.descriptionHeader,
            text = redeemed.descriptionText,
            null,
        )
    }
}
