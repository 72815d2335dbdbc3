/*
 * Shows an available coupon's description as a column section by forwarding the header, the limits
 * text and the description text from the captured view state to CouponCoreDescriptionRow.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Available button state description section
 */
internal class CouponCoreAvailableButtonDescription(
  private val viewState: SwiftlyCouponCoreViewState.Content.Available,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    scope: ColumnScope,
  ) {
    // Limits text is passed through here, while the expired variant passes null.
    CouponCoreDescriptionRow(
      headlineViewState = viewState.descriptionHeader,
      limitetextViewState = viewState.limitsText,
      descriptionText = viewState.descriptionText,
    )
  }
}
