/*
 * Shows an available coupon's image as a column section, passing the view state's image source and
 * its hasNoImage flag (as useEmptyState) to CouponCoreImageRow.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Available button state image section
 */
internal class CouponCoreAvailableButtonImage(
  private val viewState: SwiftlyCouponCoreViewState.Content.Available,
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
