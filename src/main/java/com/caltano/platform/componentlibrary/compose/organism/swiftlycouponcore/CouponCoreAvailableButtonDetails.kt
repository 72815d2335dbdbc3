/*
 * Renders an available coupon's brand, value and expiration as three stacked rows in the caller's
 * column, reading each from the view state captured at construction.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Available button state details section
 */
internal class CouponCoreAvailableButtonDetails(
  private val viewState: SwiftlyCouponCoreViewState.Content.Available,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    CouponCoreBrandRow(
      brandText = viewState.brandText,
    )
    // The title row is given valueText; no separate title field is read.
    CouponCoreTitleRow(
      titleText = viewState.valueText,
    )
    CouponCoreExpirationRow(
      expirationText = viewState.expirationDate,
    )
  }
}
