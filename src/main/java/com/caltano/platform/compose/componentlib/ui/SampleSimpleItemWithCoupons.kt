/*
 * Shows one sample Simple row of the old shopping list item whose coupon is the text Coupons, with
 * the same aisle, product image and SALE flag as SampleSimpleItem, followed by the standard list
 * item gap.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.AisleData
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Same as SampleSimpleItem except that coupon holds text instead of null. Keep the other
 * arguments in step so the comparison stays fair.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
public fun LazyItemScope.SampleSimpleItemWithCoupons() {
    // The callbacks are empty lambdas, so check, delete and product taps leave the row unchanged,
    // and the coupon text stays fixed at Coupons.
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Simple(
            onCheckClicked = {},
            onDelete = {},
            aisle = AisleData(
                aisleLabel = "Aisle Label",
                aisleIcon = SemanticIcon.Aisle,
            ),
            coupon = "Coupons",
            productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            flagViewState = SwiftlyFlagViewState(
                text = "SALE",
                style = SwiftlyFlagStyle.ProductSale,
                radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
            ),
            onProductClick = { },
        ),
    )
    // The Spacer has no content of its own, so the bottom padding alone sets its height, matching
    // the gap the other sample items leave after their rows.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.listItemGap))
}
