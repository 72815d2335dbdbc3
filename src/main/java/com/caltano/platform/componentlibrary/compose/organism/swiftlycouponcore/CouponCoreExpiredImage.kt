/*
 * Shows an expired coupon's image section, passing the captured Expired view state's imageSource
 * and hasNoImage flag to CouponCoreImageRow as its source and useEmptyState.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

/**
 * Expired state image section
 */
internal class CouponCoreExpiredImage(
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
