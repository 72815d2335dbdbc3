/*
 * Renders one sample lazy-list row: a Discount shopping list item with a SALE flag and no aisle
 * data, followed by bottom spacing. Its three handlers are created once through remember, while
 * the image and flag states are rebuilt on every recomposition.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mvi.ClearStateReducer
import app.mvi.LoadedStateReducer
import app.mvi.LoadingStateReducer
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

// Sample: With discount
internal object SampleDiscountItem {
    /**
     * The third and fourth positional slots of Discount are both null, so unlike the aisle-label
     * discount sample this one builds no AisleData. All three remembered handlers reach the item
     * as bound invoke references. Each reference points at an instance that persists while the
     * item stays in composition. The Spacer adds SwiftlySpacing.itemSpacing beneath the row.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        val actionOptionClick = remember { LoadedStateReducer(3) }
        val updateClick = remember { ClearStateReducer(2) }
        val imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
        val flagState = SwiftlyFlagViewState(
            text = "SALE",
            style = SwiftlyFlagStyle.ProductSale,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
        )
        val menuClick = remember { LoadingStateReducer(1) }
        OldSwiftlyShoppingListItem(
            state = OldSwiftlyShoppingListItemViewState.Discount(actionOptionClick::invoke, updateClick::invoke, null, null, imageSource, flagState, menuClick::invoke),
        )
        Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
    }
}
