/*
 * Shows one sample Completed row of the old shopping list item, followed by the standard list item
 * gap.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

@Composable
@Suppress("ktlint:standard:function-naming")
public fun LazyItemScope.SampleCompletedItem() {
    // Both handlers are empty lambdas, so tapping check or delete does nothing and the row never
    // leaves the Completed state.
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Completed(
            onCheckClicked = {},
            onDelete = {},
            itemImage = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        ),
    )
    // A Spacer with no content takes its height only from this bottom padding, so it leaves
    // exactly listItemGap after the row.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.listItemGap))
}
