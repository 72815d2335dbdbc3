/*
 * Stacks three sample SwiftlyTabs rows in a column so their states can be compared side by side: a
 * one-tab skeleton row, a two-tab row on its first tab, and a three-tab row on its middle tab. The
 * lambda is held in a top-level property, so one instance serves every composition that draws it.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabs
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.TabInfo

/**
 * Nothing here is remembered. Each SwiftlyTabsViewState is rebuilt on every recomposition with a
 * fixed selectedTabIndex, so nothing in this content ever moves the selection.
 */
internal val tabsSampleContent: @Composable () -> Unit = @Composable {
    // SwiftlySpacing.e sets the vertical gap between the three rows. spacedBy puts it only between
    // children, so there is no gap above the first row or below the last.
    Column(verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.e)) {
        // A single tab with skeleton set, and an explicit id and no-op callback that the other
        // two leave to their defaults.
        SwiftlyTabs(
            state = SwiftlyTabsViewState(
                id = "id",
                onTap = {},
                availableTabs =
                    listOf(
                        TabInfo(
                            id = 0,
                            title = "Loading",
                        ),
                    ),
                selectedTabIndex = 0,
                skeleton = true,
            ),
        )
        // Two tabs with the first one selected. As in the other rows, index 0 and id 0 name the
        // same tab, so the selection is unambiguous.
        SwiftlyTabs(
            state =
                SwiftlyTabsViewState(
                    availableTabs =
                        listOf(
                            TabInfo(
                                id = 0,
                                title = "Redeemed",
                            ),
                            TabInfo(
                                id = 1,
                                title = "Expired",
                            ),
                        ),
                    selectedTabIndex = 0,
                ),
        )

        // Tab ids match list positions, so selectedTabIndex = 1 points at "Two" whether read as index
        // or id.
        SwiftlyTabs(
            state =
                SwiftlyTabsViewState(
                    availableTabs =
                        listOf(
                            TabInfo(
                                id = 0,
                                title = "One",
                            ),
                            TabInfo(
                                id = 1,
                                title = "Two",
                            ),
                            TabInfo(
                                id = 2,
                                title = "Three",
                            ),
                        ),
                    selectedTabIndex = 1,
                ),
        )
    }
}
