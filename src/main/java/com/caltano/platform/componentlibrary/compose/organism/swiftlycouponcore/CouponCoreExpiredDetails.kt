/*
 * Stacks an expired coupon's brand, value and expiration rows in the caller's column, read from
 * the Expired view state captured at construction; the calls mirror CouponCoreAvailableDetails.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Expired state details section (brand, title, expiration)
 */
internal class CouponCoreExpiredDetails(
  private val viewState: SwiftlyCouponCoreViewState.Content.Expired,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    CouponCoreBrandRow(
      brandText = viewState.brandText,
    )
    // As in the available variants, valueText fills the title row.
    CouponCoreTitleRow(
      titleText = viewState.valueText,
    )
    CouponCoreExpirationRow(
      expirationText = viewState.expirationDate,
    )
  }
}
