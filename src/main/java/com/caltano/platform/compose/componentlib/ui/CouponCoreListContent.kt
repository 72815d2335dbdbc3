/*
 * Fills a lazy list with coupon samples: for each coupon core style, in enum order, it adds five
 * items in a fixed order, skeleton, available, redeemed, expired and available coupon.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle

class CouponCoreListContent : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        SwiftlyCouponCoreStyle.values().forEach { style ->
            content.item(content = couponCoreSkeletonItem(style))
            content.item(content = couponCoreAvailableItem(style))
            content.item(content = couponCoreRedeemedItem(style))
            // Unlike the three items above, these are objects invoked with the item scope as
            // argument.
            content.item { ExpiredCouponItem(style)(this) }
            content.item { AvailableCouponItem(style)(this) }
        }
    }
}
