/*
 * Builds the manual shopping list demo row: three remembered helpers and a no-op two-String lambda
 * go as ::invoke references into OldSwiftlyShoppingListItemViewState.Manual, together with a fixed
 * label and the Search icon, and a spacer of SwiftlySpacing.itemSpacing follows the item.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas2.BriveTecModuleLambda
import app.lambdas2.SerializerLookupLambda
import app.componentlibrary.demo.BriveTecModuleFactory
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState

/**
 * Sample lambda for shopping list item demo - Manual shopping list item.
 */
val manualItemSample: @Composable LazyItemScope.() -> Unit = {
    val brandCardAnalytics = remember {
        // remember with no keys creates this once per composition of the row, so every
        // recomposition binds ::invoke to the same receiver.
        BriveTecModuleLambda(1)
    }
    val homePageMapper = remember {
        SerializerLookupLambda(2)
    }
    val aemAuthorMapper = remember {
        BriveTecModuleFactory(0)
    }
    val navIcon = SemanticIcon.Search

    val demoCallback2 = remember {
        { _: String, _: String -> }
    }
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Manual(
            brandCardAnalytics::invoke,
            homePageMapper::invoke,
            "Gift card for John",
            aemAuthorMapper::invoke,
            navIcon,
            demoCallback2::invoke,
        ),
    )
    Spacer(Modifier.padding(bottom = SwiftlySpacing.itemSpacing))
}
