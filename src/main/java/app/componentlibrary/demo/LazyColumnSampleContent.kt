/*
 * Fills a LazyListScope with sixteen sample shopping list rows by calling item once per row, so
 * rows appear in exactly the order of the calls below. Some rows hand a prebuilt composable
 * content value straight to item, either a top-level sample value or an object's instance
 * property, while others wrap a composable call in a new lambda. No key is passed to any item
 * call, so Compose identifies each row by its index. Inserting, removing or reordering a call
 * therefore changes the position and identity of every row after it.
 */
package app.componentlibrary.demo

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.SampleCompletedItem
import com.caltano.platform.compose.componentlib.ui.SampleFlyerItem
import com.caltano.platform.compose.componentlib.ui.SampleQualifiedItemWithBadge
import com.caltano.platform.compose.componentlib.ui.SampleAisleLabelItem
import com.caltano.platform.compose.componentlib.ui.SampleCouponBadgeItem
import com.caltano.platform.compose.componentlib.ui.SampleDiscountItem
import com.caltano.platform.compose.componentlib.ui.SampleAisleLabelDiscountItem
import com.caltano.platform.compose.componentlib.ui.SampleManualItem
import com.caltano.platform.compose.componentlib.ui.SampleSimpleItem
import com.caltano.platform.compose.componentlib.ui.SampleSimpleItemWithCoupons
import com.caltano.platform.compose.componentlib.ui.discountItemLambda
import com.caltano.platform.compose.componentlib.ui.simpleWithImageItemSample
import com.caltano.platform.compose.componentlib.ui.discountQualifiedItemSample
import com.caltano.platform.compose.componentlib.ui.textValueWithoutTextItemSample
import com.caltano.platform.compose.componentlib.ui.textValueWithTextItemSample
import com.caltano.platform.compose.componentlib.ui.manualItemSample

internal class LazyColumnSampleContent : (LazyListScope) -> Unit {
    // Adds one list item per sample shopping list entry.
    override fun invoke(scope: LazyListScope) {
        // A ready-made content value is passed as the item body, so no wrapping lambda is built
        // here.
        scope.item(content = simpleWithImageItemSample)
        scope.item { SampleSimpleItem() }
        scope.item { SampleSimpleItemWithCoupons() }
        // From here the instance properties of the sample objects serve directly as item content.
        scope.item(content = SampleQualifiedItemWithBadge.instance)
        scope.item(content = SampleAisleLabelItem.instance)
        scope.item(content = SampleCouponBadgeItem.instance)
        scope.item(content = SampleDiscountItem.instance)
        scope.item(content = SampleAisleLabelDiscountItem.instance)
        // The ninth entry uses discountItemLambda instead of a sample object, so moving
        // this call moves that item.
        scope.item { discountItemLambda() }
        // The remaining top-level sample values are also passed as content rather than called
        // inside a lambda.
        scope.item(content = discountQualifiedItemSample)
        scope.item(content = textValueWithoutTextItemSample)
        scope.item(content = textValueWithTextItemSample)
        scope.item(content = manualItemSample)
        // The last three rows call their composables from new lambdas, so they render below all
        // the prebuilt samples.
        scope.item { SampleManualItem() }
        scope.item { SampleFlyerItem() }
        scope.item { SampleCompletedItem() }
    }
}
