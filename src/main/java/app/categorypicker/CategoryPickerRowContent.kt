/*
 * Emits one picker tab per entry of a content-state tab list into a lazy row, marks the tab whose
 * key matches the selected tab, and reports clicks by tab key. Each tab carries collection-item
 * semantics with its index as the column, and the selected tab is read first by screen readers.
 */
package app.categorypicker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.organism.swiftlycategorypicker.SwiftlyCategoryPickerTab
import com.caltano.platform.ui.componentCore.SwiftlyCategoryPickerViewState

/**
 * Serves as a LazyListScope content lambda, so the held state must already be the Content variant
 * when the list is composed.
 */
class CategoryPickerRowContent(
    val state: SwiftlyCategoryPickerViewState,
    val onSelect: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The cast is unchecked, so any other state variant throws ClassCastException here instead
        // of giving an empty row.
        val contentState = state as SwiftlyCategoryPickerViewState.Content
        val tabs = contentState.tabs
        // Tab keys become item keys, so they must be unique within the list, because lazy lists
        // reject duplicate keys.
        scope.itemsIndexed(
            items = tabs,
            key = { _, tab -> tab.key }
        ) { i, tab ->
            SwiftlyCategoryPickerTab(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .semantics {
                        // A tab counts as selected here when it is the first tab with the selected key.
                        // This holds for exactly one tab when keys are unique and the key matches.
                        val isSelected = (state as? SwiftlyCategoryPickerViewState.Content)?.tabs
                            ?.indexOfFirst { it.key == contentState.selectedTabViewState.key } == i

                        // Treats the row as a single collection row; for example, the third tab
                        // gets rowIndex 0 and columnIndex 2.
                        collectionItemInfo =
                            CollectionItemInfo(rowIndex = 0, rowSpan = 1, columnIndex = i, columnSpan = 1)
                        isTraversalGroup = isSelected
                        // An index of -1 puts the selected tab ahead of its siblings, which stay
                        // at 0, in traversal order.
                        traversalIndex = if (isSelected) -1f else 0f
                    },
                selected = state is SwiftlyCategoryPickerViewState.Content &&
                        tabs.indexOfFirst {
                            it.key == state.selectedTabViewState.key
                        } == i,
                content = tabs[i],
                onClick = { onSelect(tabs[i].key) }
            )
        }
    }
}
