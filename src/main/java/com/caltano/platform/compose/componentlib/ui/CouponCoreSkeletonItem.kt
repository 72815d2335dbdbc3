/*
 * Builds a lazy-list item that draws the coupon in its skeleton state for a given style. The list
 * can then show the placeholder look next to the filled samples.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCore
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState

internal fun couponCoreSkeletonItem(
    style: SwiftlyCouponCoreStyle,
    ): @Composable LazyItemScope.() -> Unit {
  // The style is the only value passed to the skeleton state. The lambda captures it and composes
  // when the list shows the item.
  val item: @Composable LazyItemScope.() -> Unit = {
    SwiftlyCouponCore(
      state = SwiftlyCouponCoreViewState.Skeleton(
      style = style,
      ),
    )    
  }
  return item
}
