/*
 * Builds one demo row of a shopping list: a discount-qualified product with an aisle label, a
 * semantic product image and a SALE flag, followed by a spacer whose bottom padding of
 * SwiftlySpacing.itemSpacing leaves a gap below it. The three helper objects sit in remember, so
 * each keeps its instance across recompositions, while the aisle, image and flag values are
 * rebuilt on every pass. Everything goes positionally into
 * OldSwiftlyShoppingListItemViewState.DiscountQualified, which OldSwiftlyShoppingListItem draws.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas2.ProductCardDiscountLambda
import app.lambdas2.ProductDiscountLambda
import app.componentlibrary.demo.NoOpStringCallbackC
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
 * Sample lambda for shopping list item demo - Discount qualified product.
 */
val discountQualifiedItemSample: @Composable LazyItemScope.() -> Unit = {
    val demoCallback = remember {
        // This object goes to DiscountQualified as itself, not as a ::invoke reference, so its own
        // type must fit that parameter.
        NoOpStringCallbackC(0)
    }
    val featuredCardMapper = remember {
        ProductCardDiscountLambda(1)
    }
    val aisleData = AisleData(
        aisleLabel = "Aisle Label",
        aisleIcon = SemanticIcon.Aisle,
    )
    val imageSource = SwiftlyImageSource.Semantic(
        semanticImage = SemanticImage.SwiftlyProductImage,
    )
    val flagViewState = SwiftlyFlagViewState(
        text = "SALE",
        style = SwiftlyFlagStyle.ProductSale,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
    val discountDetailsMapper = remember {
        // Like featuredCardMapper, this is passed as a bound ::invoke reference to the remembered
        // instance.
        ProductDiscountLambda(1)
    }

    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.DiscountQualified(
            demoCallback,
            featuredCardMapper::invoke,
            aisleData,
            imageSource,
            flagViewState,
            discountDetailsMapper::invoke,
        ),
    )

    Spacer(Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
}
