/*
 * Shows an expired coupon's description section by passing the Expired view state's header and
 * description text to CouponCoreDescriptionRow.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Expired state description section
 */
internal class CouponCoreExpiredDescription(
  private val viewState: SwiftlyCouponCoreViewState.Content.Expired,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    // No limits text is given for expired coupons: null goes where the available variants pass
    // limitsText.
    CouponCoreDescriptionRow(
      headlineViewState = viewState.descriptionHeader,
      limitetextViewState = null,
      descriptionText = viewState.descriptionText,
    )
  }
}
