/*
 * Renders one sample row for a lazy list: a Qualified shopping list item carrying an aisle label
 * and a SALE flag, followed by bottom spacing. The three handlers are built once through remember
 * and kept across recomposition, while the aisle, image and flag values are rebuilt on every
 * recomposition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.auth.callbacks.ShopperAccountHandler
import app.componentlibrary.demo.NoOpStringCallbackB
import app.data.search.QueryChangeNotifier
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

// Sample: With AisleLabel
internal object SampleAisleLabelItem {
    /**
     * Arguments to Qualified are positional, so their order must follow its parameters: the aisle
     * data sits third and null sits fourth. actionOptionClick and updateClick are passed as the
     * objects themselves. menuClick is passed as the bound reference menuClick::invoke, so the
     * item calls invoke on the remembered instance. The Spacer adds SwiftlySpacing.itemSpacing
     * below the item, which separates it from the next row.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        val actionOptionClick = remember { ShopperAccountHandler(1) }
        val updateClick = remember { NoOpStringCallbackB() }
        val aisleData = AisleData("Aisle Label", SemanticIcon.Aisle)
        val imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
        val flagState = SwiftlyFlagViewState(
            text = "SALE",
            style = SwiftlyFlagStyle.ProductSale,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
        )
        val menuClick = remember { QueryChangeNotifier(4) }
        OldSwiftlyShoppingListItem(
            state = OldSwiftlyShoppingListItemViewState.Qualified(actionOptionClick, updateClick, aisleData, null, imageSource, flagState, menuClick::invoke),
        )
        Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
    }
}
