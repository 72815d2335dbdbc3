/*
 * Supplies the shopping list item sample screen by calling the component's preview function
 * directly, passing 0 and the current composer instead of invoking it as a composable.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemPreviewKt

internal object SwiftlyShoppingListItemSampleComposables {

    /**
     * This delegates entirely to the component's own preview composable.
     */
    val screenContent: @Composable () -> Unit =
        {
            SwiftlyShoppingListItemPreviewKt.SwiftlyShoppingListItemPreview(0, currentComposer)
        }
}
