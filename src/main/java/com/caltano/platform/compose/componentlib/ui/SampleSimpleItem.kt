/*
 * Shows one sample Simple row of the old shopping list item, followed by the standard list item
 * gap. The row has an aisle label with the aisle icon, the stock product image and a SALE flag,
 * but no coupon. Its state matches SampleSimpleItemWithCoupons except for the coupon, so placing
 * both in a list shows the Simple row with and without coupon text.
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
 * Lazy list item for the Simple variant with no secondary info. SampleSimpleItemWithCoupons
 * differs only in coupon, so the pair shows both cases.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
public fun LazyItemScope.SampleSimpleItem() {
    // All callbacks, including onProductClick, are no-ops. The flag pairs the ProductSale
    // style with the ProductCard radius.
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Simple(
            onCheckClicked = {},
            onDelete = {},
            aisle = AisleData(
                aisleLabel = "Aisle Label",
                aisleIcon = SemanticIcon.Aisle,
            ),
            coupon = null,
            productImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            flagViewState = SwiftlyFlagViewState(
                text = "SALE",
                style = SwiftlyFlagStyle.ProductSale,
                radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
            ),
            onProductClick = { },
        ),
    )
    // A Spacer has no content, so its height equals the bottom padding SwiftlySpacing.listItemGap,
    // which leaves that much space after the row inside the same lazy item.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.listItemGap))
}
