/*
 * Fills a lazy list with vertical coupon card samples: for each card style, in enum order, it adds
 * eight items, seven style-specific state samples from skeleton to failed-without-action, each
 * invoked with the item scope as receiver, then one VCouponCardItemContent.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle

class VCouponCardListContent : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        SwiftlyVCouponCardStyle.values().forEach { style ->
            content.item { with(VCouponCardSkeletonItem(style)) { invoke() } }
            content.item { with(VCouponCardRowItem(style)) { invoke() } }
            content.item { with(VCouponCardClippedItem(style)) { invoke() } }
            content.item { with(VCouponCardRedeemedItem(style)) { invoke() } }
            content.item { with(VCouponCardExpiredItem(style)) { invoke() } }
            content.item { with(VCouponCardFailedItem(style)) { invoke() } }
            content.item { with(VCouponCardFailedNoActionItem(style)) { invoke() } }
            // Takes no style, so this same item repeats once per style.
            content.item { VCouponCardItemContent() }
        }
    }
}
