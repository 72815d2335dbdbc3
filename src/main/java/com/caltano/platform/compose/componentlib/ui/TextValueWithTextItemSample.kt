/*
 * Builds the text-value demo row that carries the text "Coupons", along with a semantic product
 * image and a SALE flag, inside OldSwiftlyShoppingListItemViewState.TextValue. Two remembered
 * helpers go in as ::invoke references and a third as the object itself, and a spacer of
 * SwiftlySpacing.itemSpacing follows the drawn item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.componentlibrary.demo.NoOpStringCallbackB
import app.lambdas2.DealsStateUpdater
import app.lambdas2.NoOpItemDeleteCallback
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Sample lambda for shopping list item demo - Text value product with text.
 */
val textValueWithTextItemSample: @Composable LazyItemScope.() -> Unit = {
    val dealsCallback = remember {
        // remember keeps this instance across recompositions of the row.
        DealsStateUpdater(1)
    }
    val discountMapper = remember {
        NoOpItemDeleteCallback(1)
    }
    val imageSource = SwiftlyImageSource.Semantic(
        semanticImage = SemanticImage.SwiftlyProductImage,
    )
    val flagViewState = SwiftlyFlagViewState(
        text = "SALE",
        style = SwiftlyFlagStyle.ProductSale,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
    val dealsMapper = remember {
        // Passed as the last TextValue argument without ::invoke, so this instance itself must
        // match that parameter type; the without-text sample passes a bound reference there
        // instead.
        NoOpStringCallbackB()
    }

    val textValue = "Coupons"
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.TextValue(
            dealsCallback::invoke,
            discountMapper::invoke,
            textValue,
            imageSource,
            flagViewState,
            dealsMapper,
        ),
    )

    Spacer(Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
}
