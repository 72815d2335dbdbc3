/*
 * Shows the category picker twice on a sample screen: first in its skeleton state, then with
 * content built from a fixed list of seven tabs. The content picker's selected tab is kept in
 * remembered state. That state starts at the first tab's id, and each click replaces it with the
 * tab id the picker reports, so the highlight follows taps.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlycategorypicker.SwiftlyCategoryPicker
import com.caltano.platform.ui.componentCore.SwiftlyCategoryPickerViewState
import com.caltano.platform.ui.componentCore.SwiftlyCategoryTabViewState

@Composable
internal fun SwiftlyCategoryPickerSampleScreen() {
    val categories = listOf(
        SwiftlyCategoryTabViewState("1", "Snacks"),
        SwiftlyCategoryTabViewState("2", "Frozen"),
        SwiftlyCategoryTabViewState("3", "Bakery"),
        SwiftlyCategoryTabViewState("4", "Food"),
        SwiftlyCategoryTabViewState("5", "Fresh"),
        SwiftlyCategoryTabViewState("6", "Beverages"),
        SwiftlyCategoryTabViewState("7", "Sweets")
    )
    // Remembered so the selection survives recomposition; first() throws on an empty list, so
    // categories must stay non-empty.
    val selectedCategoryItem = remember {
        mutableStateOf(categories.first().id)
    }
    SampleScreen(component = Component.SwiftlyCategoryPicker) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.itemSpacing),
        ) {
            // The skeleton picker gets a remembered no-op handler, so tapping it changes nothing.
            val onClick: (String) -> Unit = remember { { _: String -> } }
            SwiftlyCategoryPicker(
                state = SwiftlyCategoryPickerViewState.Skeleton,
                onTabClicked = onClick,
            )
            // Writing the clicked id into the state triggers recomposition, which feeds it back as
            // selectedTabId below; for example, tapping "Bakery" stores "3" and that tab becomes
            // selected.
            val onClick2: (String) -> Unit = remember { { selectedCategoryItem.value = it } }
            SwiftlyCategoryPicker(
                state = SwiftlyCategoryPickerViewState.Content(
                    selectedTabId = selectedCategoryItem.value,
                    tabs = categories,
                ),
                onTabClicked = onClick2,
            )
        }
    }
}
