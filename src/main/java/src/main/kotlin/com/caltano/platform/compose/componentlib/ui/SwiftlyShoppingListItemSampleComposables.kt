package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemPreview

internal object SwiftlyShoppingListItemSampleComposables {

    /**
     * This delegates entirely to the component's own preview composable.
     */
    val lambda1: @Composable () -> Unit =
        {
            SwiftlyShoppingListItemPreview()
        }
}
