/*
 * Builds the text-value demo row with no text: it uses the same
 * OldSwiftlyShoppingListItemViewState.TextValue shape as the with-text sample but passes null
 * where that one passes "Coupons". Three remembered helpers go in as ::invoke references alongside
 * a semantic product image and a SALE flag, and a spacer of SwiftlySpacing.itemSpacing follows the
 * item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas2.DealsListStateCopier
import app.lambdas2.DiscountProductMapper
import app.lambdas2.NoOpProductClickCallback
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Sample lambda for shopping list item demo - Text value product without text.
 */
val textValueWithoutTextItemSample: @Composable LazyItemScope.() -> Unit = {
    val discountMapper = remember {
        // Created once through remember; each recomposition makes a fresh bound reference to this
        // same instance.
        DiscountProductMapper(1)
    }
    val dealsMapper = remember {
        DealsListStateCopier(1)
    }
    val imageSource = SwiftlyImageSource.Semantic(
        semanticImage = SemanticImage.SwiftlyProductImage,
    )
    val flagViewState = SwiftlyFlagViewState(
        text = "SALE",
        style = SwiftlyFlagStyle.ProductSale,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
    val discountMapper2 = remember {
        // Its ::invoke reference fills the final TextValue slot, where the with-text sample passes
        // its object directly.
        NoOpProductClickCallback(1)
    }
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.TextValue(
            discountMapper::invoke,
            dealsMapper::invoke,
            null,
            imageSource,
            flagViewState,
            discountMapper2::invoke,
        ),
    )

    Spacer(Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
}
