/*
 * Renders a shopping list item from the given state, inset horizontally by SwiftlySpacing.e.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItem
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState

internal object SwiftlyVerticalListLambda17 {
    /**
     * The target takes its state under the parameter name entry rather than state, so this named
     * argument differs from the other lambdas in this package.
     */
    val `instance`: @Composable (SwiftlyShoppingListItemViewState) -> Unit = @Composable { it: SwiftlyShoppingListItemViewState ->
        SwiftlyShoppingListItem(
            entry = it,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e),
        )
    }
}
