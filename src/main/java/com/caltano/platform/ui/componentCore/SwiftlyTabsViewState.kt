/*
 * Carries a tabbed view's tabs, selected index, skeleton flag and tap callback as one ViewState
 * value.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Only availableTabs and selectedTabIndex lack defaults, so callers must pass them.
 */
@Serializable
data class SwiftlyTabsViewState(
    override val id: String = "",
    val availableTabs: List<TabInfo>,
    val selectedTabIndex: Int, // Index of the currently selected tab
    val skeleton: Boolean = false,
    val onTap: (Int) -> Unit = { _ -> },
) : ViewState
