/*
 * Builds the store list view states: a headline with trailing map text and tap action, and a
 * vertical list that shows skeleton rows, the stores, or an empty state. The caller builds the
 * headline first and passes it in; the stores and empty branches reuse it, and the skeleton branch
 * drops it.
 */
package com.caltano.platform.feature.priretix.presentation.util

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

fun getStoresListHeadLineViewState(
    stringProvider: SwiftlyStringProvider,
    onMapTap: (String) -> Unit,
): SwiftlyHeadlineViewState.TrailingText {
    // The title stays a resource reference to be resolved later, while the trailing text is
    // resolved now through stringProvider.
    return SwiftlyHeadlineViewState.TrailingText(
        title = SemanticText.Res(
            resource = Strings.fulfillment_selector_stores_list,
        ),
        trailing = stringProvider.string(Strings.search_store_screen_filter_map),
        tapAction = onMapTap,
    )
}

fun getStoresVerticalListViewState(
    showSkeleton: Boolean,
    availableStores: List<SwiftlySelectionViewState>?,
    headlineViewState: SwiftlyHeadlineViewState.TrailingText,
    emptyStateLabel: String?,
): SwiftlyVerticalListViewState {
    // Branches are tested in order, so showSkeleton wins even when stores are present.
    val storeListViewState = when {
        showSkeleton -> {
            SwiftlyVerticalListViewState.Selection(
                headlineViewState = null,
                selectionViewStates = buildList {
                    // Four placeholder rows, each built from the same "address" argument.
                    repeat(4) {
                        add(SwiftlySelectionViewState.skeleton("address"))
                    }
                },
                isSkeleton = true,
            )
        }
        // The empty state needs no stores and a non-empty label. Null stores with a null label
        // give a Selection over an empty list; an empty list with the label "No stores" gives
        // Empty.
        !availableStores.isNullOrEmpty() || emptyStateLabel == null || emptyStateLabel.isEmpty() -> {
            SwiftlyVerticalListViewState.Selection(
                headlineViewState = headlineViewState,
                selectionViewStates = availableStores ?: listOf(),
            )
        }
        else -> {
            // The label becomes the text under the Basket icon.
            SwiftlyVerticalListViewState.Empty(
                headlineViewState = headlineViewState,
                emptyViewState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Basket,
                    iconColor = SemanticColor.AccentsAccent,
                    text = emptyStateLabel,
                ),
            )
        }
    }
    return storeListViewState
}
