/*
 * Builds a sample discount row for a lazy list, with fixed placeholder text, a semantic product
 * image, a sale flag and do-nothing callbacks, then a gap below it.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
 * As an extension on LazyItemScope it can only be called inside a lazy list item block, such as
 * item { discountItemLambda() }.
 */
@Composable
internal fun LazyItemScope.discountItemLambda() {
    // Each empty callback is wrapped in remember so the same lambda instance is kept across
    // recompositions instead of a new one being built on each pass.
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Discount(
            onCheckClicked = remember { {} },
            onDelete = remember { {} },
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
            onProductClick = remember { {} },
        ),
    )
    // The spacer's bottom padding puts SwiftlySpacing.itemSpacing between this row and whatever
    // item comes next in the list.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
}
