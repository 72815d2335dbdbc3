/*
 * Renders a horizontal tab row from a SwiftlyTabsViewState, with one Material 3 tab per entry in
 * availableTabs, each labelled with its title. The entry at selectedTabIndex is drawn as selected
 * and underlined by an inset indicator. Taps are not handled here: each tab passes its index to
 * state.onTap, so the selection moves only when recomposition brings a new selectedTabIndex.
 * Colors are read from LocalComposeSwiftlyColor while composing.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The caller's modifier goes only to the TabRow. Each tab gets a fresh Modifier that carries just
 * the test tag.
 */
@Composable
fun SwiftlyTabs(
    state: SwiftlyTabsViewState,
    modifier: Modifier = Modifier,
) {
    // The list order sets the index each tab passes to onTap, so the first entry reports 0.
    val availableTabs = state.availableTabs
    // The index is not range-checked here. With three tabs and selectedTabIndex 5, no tab compares
    // equal, so all three draw unselected.
    TabRow(
        selectedTabIndex = state.selectedTabIndex,
        modifier = modifier,
        containerColor = LocalComposeSwiftlyColor.current.tabBarTabBarSurface,
        contentColor = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
        indicator = { tabPositions ->
            // The selected index may briefly outrun the measured tab positions
            if (state.selectedTabIndex < tabPositions.size) {
                // For index 2 with three measured positions, the indicator sits under the third
                // tab; for index 3, nothing is drawn.
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // The offset sizes the indicator to the selected tab's measured position.
                        // The padding then pulls each end in by tabIndicatorInset, so the bar is
                        // narrower than the tab by twice the inset.
                        Modifier.tabIndicatorOffset(tabPositions[state.selectedTabIndex])
                    }
                        .padding(
                            start = SwiftlySpacing.tabIndicatorInset,
                            end = SwiftlySpacing.tabIndicatorInset,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    color = LocalComposeSwiftlyColor.current.tabBarTabBarActive,
                )
            }
        },
        tabs = {
            availableTabs.forEachIndexed { index, tab ->
                Tab(
                    selected = state.selectedTabIndex == index,
                    onClick = { state.onTap(index) },
                    modifier = Modifier.testTag(TestTag.SwiftlyTabs),
                    text = {
                        SwiftlyText(
                            text = tab.title,
                            style = SwiftlyTextStyle(
                                typography = SwiftlyTypography.FootnoteMedium,
                                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                            ),
                        )
                    },
                    selectedContentColor = LocalComposeSwiftlyColor.current.textInputTextColor,
                    unselectedContentColor = LocalComposeSwiftlyColor.current.tabBarTabBarInactive,
                )
            }
        },
    )
}
