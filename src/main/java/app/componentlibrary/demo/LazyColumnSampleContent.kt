package app.componentlibrary.demo

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.SampleCompletedItem
import com.caltano.platform.compose.componentlib.ui.SampleFlyerItem
import com.caltano.platform.compose.componentlib.ui.SampleItemLambda4
import com.caltano.platform.compose.componentlib.ui.SampleItemLambda5
import com.caltano.platform.compose.componentlib.ui.SampleItemLambda6
import com.caltano.platform.compose.componentlib.ui.SampleItemLambda7
import com.caltano.platform.compose.componentlib.ui.SampleItemLambda8
import com.caltano.platform.compose.componentlib.ui.SampleManualItem
import com.caltano.platform.compose.componentlib.ui.SampleSimpleItem
import com.caltano.platform.compose.componentlib.ui.SampleSimpleItemWithCoupons
import com.caltano.platform.compose.componentlib.ui.discountItemLambda
import com.caltano.platform.compose.componentlib.ui.shoppingListItemSampleLambda1
import com.caltano.platform.compose.componentlib.ui.shoppingListItemSampleLambda10
import com.caltano.platform.compose.componentlib.ui.shoppingListItemSampleLambda11
import com.caltano.platform.compose.componentlib.ui.shoppingListItemSampleLambda12
import com.caltano.platform.compose.componentlib.ui.shoppingListItemSampleLambda13

/**
 * Each item call appends one entry, so the list shows sixteen items in exactly this call order.
 */
internal class LazyColumnSampleContent : (LazyListScope) -> Unit {
    // Adds one list item per sample shopping list entry.
    override fun invoke(scope: LazyListScope) {
        scope.item(content = shoppingListItemSampleLambda1)
        scope.item { SampleSimpleItem() }
        scope.item { SampleSimpleItemWithCoupons() }
        scope.item(content = SampleItemLambda4.instance)
        scope.item(content = SampleItemLambda5.instance)
        scope.item(content = SampleItemLambda6.instance)
        scope.item(content = SampleItemLambda7.instance)
        scope.item(content = SampleItemLambda8.instance)
        // The ninth entry uses discountItemLambda instead of a numbered sample, so moving
        // this call moves that item.
        scope.item { discountItemLambda() }
        scope.item(content = shoppingListItemSampleLambda10)
        scope.item(content = shoppingListItemSampleLambda11)
        scope.item(content = shoppingListItemSampleLambda12)
        scope.item(content = shoppingListItemSampleLambda13)
        scope.item { SampleManualItem() }
        scope.item { SampleFlyerItem() }
        scope.item { SampleCompletedItem() }
    }
}
