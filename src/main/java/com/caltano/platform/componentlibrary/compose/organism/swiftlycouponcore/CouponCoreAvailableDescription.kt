/*
 * Shows an available coupon's description section in a column, passing the view state's header,
 * limits text and description text to CouponCoreDescriptionRow; it makes the same call as
 * CouponCoreAvailableButtonDescription.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Available state description section
 */
internal class CouponCoreAvailableDescription(
  private val viewState: SwiftlyCouponCoreViewState.Content.Available,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    CouponCoreDescriptionRow(
      headlineViewState = viewState.descriptionHeader,
      limitetextViewState = viewState.limitsText,
      descriptionText = viewState.descriptionText,
    )
  }
}
