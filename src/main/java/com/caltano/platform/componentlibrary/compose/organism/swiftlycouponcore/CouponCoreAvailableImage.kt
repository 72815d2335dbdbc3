/*
 * Shows an available coupon's image section by handing the captured view state's imageSource and
 * hasNoImage flag to CouponCoreImageRow, the flag going in as useEmptyState.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Available state image section
 */
internal class CouponCoreAvailableImage(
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
