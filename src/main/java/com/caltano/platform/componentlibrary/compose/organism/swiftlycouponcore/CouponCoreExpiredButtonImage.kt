/*
 * Shows an expired coupon's image section in a column, forwarding the Expired view state's
 * imageSource and hasNoImage flag (as useEmptyState) to CouponCoreImageRow.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Expired button state image section
 */
internal class CouponCoreExpiredButtonImage(
  private val viewState: SwiftlyCouponCoreViewState.Content.Expired,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    CouponCoreImageRow(
      imageSource = viewState.imageSource,
      useEmptyState = viewState.hasNoImage,
    )
  }
}
