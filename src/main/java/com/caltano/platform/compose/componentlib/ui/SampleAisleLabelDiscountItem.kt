package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.componentlibrary.demo.NoOpStringCallbackFive
import app.componentlibrary.demo.NoOpStringCallbackB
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

// Sample: With AisleLabel and DiscountBadge
internal object SampleAisleLabelDiscountItem {
    /**
     * This is a Discount state with aisle data in the third slot and null in the fourth, pairing
     * the aisle label with the discount rendering. The three handlers are no-op string callbacks.
     * All three are in remember, so each is created when
     * the item enters composition and kept across recomposition. The Spacer adds itemSpacing
     * below.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        val actionOptionClick = remember { NoOpStringCallbackB() }
        val updateClick = remember { NoOpStringCallbackB() }
        val aisleData = AisleData("Aisle Label", SemanticIcon.Aisle)
        val imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
        val flagState = SwiftlyFlagViewState(
            text = "SALE",
            style = SwiftlyFlagStyle.ProductSale,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
        )
        val menuClick = remember { NoOpStringCallbackFive() }
        OldSwiftlyShoppingListItem(
            state = OldSwiftlyShoppingListItemViewState.Discount(actionOptionClick, updateClick, aisleData, null, imageSource, flagState, menuClick),
        )
        Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
    }
}
