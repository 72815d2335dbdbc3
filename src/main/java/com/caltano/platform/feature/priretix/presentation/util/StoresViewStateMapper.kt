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
    return SwiftlyHeadlineViewState.TrailingText(
        title = SemanticText.Res(
            resId = Strings.fulfillment_selector_stores_list,
        ),
        trailingTitle = stringProvider.string(Strings.search_store_screen_filter_map),
        trailingTitleAction = onMapTap,
    )
}

fun getStoresVerticalListViewState(
    showSkeleton: Boolean,
    availableStores: List<SwiftlySelectionViewState>?,
    headlineViewState: SwiftlyHeadlineViewState.TrailingText,
    emptyStateLabel: String?,
): SwiftlyVerticalListViewState {
    val storeListViewState = when {
        // The skeleton takes priority over any loaded stores or label. It shows four placeholder
        // rows with no headline.
        showSkeleton -> {
            SwiftlyVerticalListViewState.Selection(
                headline = null,
                items = buildList {
                    repeat(4) {
                        add(SwiftlySelectionViewState.skeleton("address"))
                    }
                },
                showSkeleton = true,
            )
        }
        // The store list is used when there are stores, or when there is no non-empty label to
        // show. So an empty or null store list with a null or empty label gives an empty
        // Selection, not the Empty state.
        !availableStores.isNullOrEmpty() || emptyStateLabel == null || emptyStateLabel.isEmpty() -> {
            SwiftlyVerticalListViewState.Selection(
                headline = headlineViewState,
                items = availableStores ?: listOf(),
            )
        }
        else -> {
            // This is reached only when there are no stores and the label is non-empty, so the
            // label is smart-cast to non-null here.
            SwiftlyVerticalListViewState.Empty(
                headline = headlineViewState,
                emptyState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Basket,
                    tint = SemanticColor.AccentsAccent,
                    label = emptyStateLabel,
                ),
            )
        }
    }
    return storeListViewState
}
