package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle

/**
 * Lazy-list builder with every coupon card sample for each card style.
 */
class VCouponCardListContent : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        // Adds eight items per style in enum order; for example, two styles give 16 items.
        SwiftlyVCouponCardStyle.values().forEach { style ->
            content.item {
                VCouponCardSampleItem1(couponStyle = style)
            }
            content.item {
                VCouponCardSampleItem2(couponStyle = style)
            }
            content.item {
                VCouponCardSampleItem3(couponStyle = style)
            }
            content.item {
                VCouponCardSampleItem4(couponStyle = style)
            }
            content.item {
                VCouponCardSampleItem5(couponStyle = style)
            }
            content.item {
                VCouponCardSampleItem6(couponStyle = style)
            }
            content.item {
                VCouponCardSampleItem7(couponStyle = style)
            }
            // Takes no style argument, so the same remote sample repeats once for every style.
            content.item {
                VCouponCardSampleRemoteItem()
            }
        }
    }
}
