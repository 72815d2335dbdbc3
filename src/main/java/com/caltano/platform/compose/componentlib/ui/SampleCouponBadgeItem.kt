/*
 * Renders one sample lazy-list row: a Qualified shopping list item with an aisle label, the string
 * "Coupons" in the fourth slot and a SALE flag, followed by bottom spacing. The handler objects
 * are created once through remember and kept across recomposition, while the other values are
 * rebuilt each time.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.di5.ServicesModuleInitializer
import app.data.search.IdentityModuleLambda
import app.auth.mapping.ResultAdapter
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

// Sample: With CouponBadge
internal object SampleCouponBadgeItem {
    /**
     * Of the three remembered handlers, actionOptionClick and updateClick are passed as bound
     * invoke references, while menuClick is passed as the object itself. Compared with the
     * aisle-label sample, the fourth positional argument holds "Coupons" instead of null, and the
     * handler classes differ. Each handler class is constructed with one integer argument. The
     * Spacer puts SwiftlySpacing.itemSpacing below the row.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
        val actionOptionClick = remember { ResultAdapter(2) }
        val updateClick = remember { IdentityModuleLambda(4) }
        val aisleData = AisleData("Aisle Label", SemanticIcon.Aisle)
        val imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage)
        val flagState = SwiftlyFlagViewState(
            text = "SALE",
            style = SwiftlyFlagStyle.ProductSale,
            radiusConfiguration = SwiftlyFlagRadiusConfiguration.ProductCard,
        )
        val menuClick = remember { ServicesModuleInitializer(2) }
        OldSwiftlyShoppingListItem(
            state = OldSwiftlyShoppingListItemViewState.Qualified(actionOptionClick::invoke, updateClick::invoke, aisleData, "Coupons", imageSource, flagState, menuClick),
        )
        Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
    }
}
