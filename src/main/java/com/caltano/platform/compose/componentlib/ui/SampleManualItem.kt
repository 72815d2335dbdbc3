/*
 * Shows one sample Manual row of the old shopping list item, with a long fixed edit text and a
 * search action icon, followed by the standard list item gap.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItem
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState

/**
 * Like onDone, onActionClicked takes two arguments and ignores both, so tapping the search icon
 * does nothing.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
public fun LazyItemScope.SampleManualItem() {
    // The text is fixed and onDone ignores its arguments, so edits never change the view
    // state.
    OldSwiftlyShoppingListItem(
        state = OldSwiftlyShoppingListItemViewState.Manual(
            onCheckClicked = {},
            onDelete = {},
            editText = "Gift card for lets make this very long and see what happens",
            onDone = { _, _ -> },
            actionIcon = SemanticIcon.Search,
            onActionClicked = { _, _ -> },
        ),
    )
    // The gap follows the row inside the same lazy item, including when that item is the last one.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.listItemGap))
}
