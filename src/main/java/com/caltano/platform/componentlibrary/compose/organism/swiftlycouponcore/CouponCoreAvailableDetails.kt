/*
 * Stacks an available coupon's brand, value and expiration rows in the caller's column, in that
 * order, using the view state captured at construction.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Available state details section (brand, title, expiration)
 */
internal class CouponCoreAvailableDetails(
  private val viewState: SwiftlyCouponCoreViewState.Content.Available,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    CouponCoreBrandRow(
      brandText = viewState.brandText,
    )
    // The title row is given valueText; no separate title field is read here.
    CouponCoreTitleRow(
      titleText = viewState.valueText,
    )
    CouponCoreExpirationRow(
      expirationText = viewState.expirationDate,
    )
  }
}
