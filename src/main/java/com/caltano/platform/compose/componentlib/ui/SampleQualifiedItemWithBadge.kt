/*
 * Renders one sample lazy-list row: a Qualified shopping list item with a SALE flag, with neither
 * aisle data nor the fourth-slot string, followed by bottom spacing. The handlers are remembered
 * so they survive recomposition, and the image and flag values are recreated on each pass.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.auth.callbacks.ShopperAccountUpdateHandler
import app.componentlibrary.demo.NoOpStringCallbackB
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

// Sample: Qualified state with badge
internal object SampleQualifiedItemWithBadge {
    /**
     * All three handlers are passed to Qualified as objects rather than as bound invoke
     * references. updateClick and menuClick are separate NoOpStringCallbackB instances, each held
     * in its own remember slot. The third and fourth positional arguments are null, so the row
     * shows no aisle label. The Spacer puts SwiftlySpacing.itemSpacing below the row, before the
     * next lazy-list item.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        val actionOptionClick = remember { ShopperAccountUpdateHandler(1) }
        val updateClick = remember { NoOpStringCallbackB() }
        val imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
        val flagState = SwiftlyFlagViewState(
            text = "SALE",
            style = SwiftlyFlagStyle.ProductSale,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
        )
        val menuClick = remember { NoOpStringCallbackB() }
        OldSwiftlyShoppingListItem(
            state = OldSwiftlyShoppingListItemViewState.Qualified(actionOptionClick, updateClick, null, null, imageSource, flagState, menuClick),
        )
        Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
    }
}
