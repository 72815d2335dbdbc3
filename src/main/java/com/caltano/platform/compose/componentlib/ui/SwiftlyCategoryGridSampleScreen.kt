/*
 * Builds an interactive harness for the category grid. A total count chosen through TotalCountTest
 * and the currently selected index together key a remembered CategoryGridViewState. Changing
 * either one rebuilds the item list and the selection. Item clicks set the selected index, and the
 * more-categories button bumps a click counter in the report. Each rebuilt view state triggers an
 * effect that replaces the report with viewState.buildReport(), and ExtraResult rows display the
 * results.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.compose.componentlib.Component

@Composable
fun SwiftlyCategoryGridSampleScreen() {
    SampleScreen(
        component = Component.SwiftlyCategoryGrid,
        modifier = Modifier
            .padding(horizontal = SwiftlySpacing.medium)
            .verticalScroll(rememberScrollState()),
    ) {
        // Null until a count is chosen; a null count builds zero items.
        var totalCount by remember { mutableStateOf<Int?>(null) }
        var selectedIndex by remember { mutableStateOf<Int?>(null) }
        var report by remember { mutableStateOf<CategoryGridReport?>(null) }

        // Item click lambdas write straight to selectedIndex, so the rebuilt state captures
        // current setters, not stale values.
        val viewState = remember(totalCount, selectedIndex) {
            CategoryGridViewState(
                items = List(totalCount ?: 0) { index ->
                    CategoryGridItemViewState(
                        id = "category-item-$index",
                        name = "Category item $index",
                        onClicked = OnCategoryGridItemClicked {
                            // Clicking index 2 sets selectedIndex to 2. That rebuilds the view
                            // state with selectedCategoryId "category-item-2".
                            selectedIndex = index
                        },
                    )
                },
                selectedCategoryId = selectedIndex?.let { "category-item-$it" },
                moreCategoriesButton = {
                    report = report?.let { it.copy(moreButtonClicks = it.moreButtonClicks + 1) }
                        ?: CategoryGridReport(clickedIndexes = emptySet(), moreButtonClicks = 1)
                },
            )
        }

        SwiftlyCategoryGrid(viewState = viewState)

        ExtraResult(extraName = "Total count") {
            TotalCountTest(
                totalStepper = totalCount,
                totalCountChanged = { totalCount = it },
            )
        }

        ExtraResult(extraName = "Selected index", extraValue = selectedIndex?.toString()) {}

        // Keyed on the view state, so the report is recomputed whenever the count or selection
        // changes.
        LaunchedEffect(viewState) {
            report = viewState.buildReport()
        }
        // Indexes are sorted ascending before joining, so a set of {3, 1} shows "1, 3". "none"
        // appears only when there is no report; an empty set shows as an empty string.
        ExtraResult(extraName = "Clicked items", extraValue = report?.clickedIndexes?.sorted()?.joinToString(", ") ?: "none") {}
        // Shows 0 until a report exists.
        ExtraResult(extraName = "More categories button clicked times", extraValue = "${report?.moreButtonClicks ?: 0}") {}
    }
}

private data class CategoryGridReport(
    val clickedIndexes: Set<Int>,
    val moreButtonClicks: Int,
)
