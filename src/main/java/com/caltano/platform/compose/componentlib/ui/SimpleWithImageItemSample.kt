/*
 * Builds the simple product demo row with a semantic product image and a SALE flag, passed with
 * two remembered ::invoke references and a remembered callback object into
 * OldSwiftlyShoppingListItemViewState.Simple. OldSwiftlyShoppingListItem draws that state, and a
 * spacer with bottom padding of SwiftlySpacing.itemSpacing adds the gap below it.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas2.FeaturedCardMapperLambda
import app.lambdas2.HomePageModuleLambda
import app.componentlibrary.demo.NoOpStringCallbackB
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Sample lambda for shopping list item demo - Simple product with image.
 */
val simpleWithImageItemSample: @Composable LazyItemScope.() -> Unit = {
    val featuredCardMapper = remember {
        // Kept in remember so recompositions reuse this instance instead of allocating a new one.
        FeaturedCardMapperLambda(1)
    }
    val aemAuthorMapper = remember {
        HomePageModuleLambda(1)
    }
    val imageSource = SwiftlyImageSource.Semantic(
        semanticImage = SemanticImage.SwiftlyProductImage,
    )
    val flagViewState = SwiftlyFlagViewState(
        text = "SALE",
        style = SwiftlyFlagStyle.ProductSale,
        radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
    )
    val demoCallback = remember {
        // Unlike the two mappers above, this instance goes to Simple directly rather than through
        // ::invoke; the third and fourth arguments of Simple are left null in this sample.
        NoOpStringCallbackB()
    }
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Simple(
            featuredCardMapper::invoke,
            aemAuthorMapper::invoke,
            null,
            null,
            imageSource,
            flagViewState,
            demoCallback,
        ),
    )

    Spacer(Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
}
