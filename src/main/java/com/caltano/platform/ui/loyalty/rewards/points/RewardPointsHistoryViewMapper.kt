/*
 * Maps the points-history model state to tab view state: one tab per selected-tab enum entry in
 * declaration order, labelled from string resources.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.TabInfo

public fun RewardPointsHistoryModelState.tabsViewState(
  strings: SwiftlyStringProvider,
  onSelectTab: ((Int) -> Unit)? = null
): SwiftlyTabsViewState {
  return SwiftlyTabsViewState(
    availableTabs = RewardPointsHistorySelectedTabContent.entries.map {
      // Each tab id is its enum ordinal, the same scheme as selectedTabIndex, so reordering the
      // enum shifts ids and selection together.
      TabInfo(it.ordinal, when (it) {
        RewardPointsHistorySelectedTabContent.History ->
          (strings as AndroidSwiftlyStringProvider).string(Strings.points_history_history_tab)
        RewardPointsHistorySelectedTabContent.Expiring ->
          (strings as AndroidSwiftlyStringProvider).string(Strings.points_history_expiration_tab)
      })
    },
    selectedTabIndex = selectedTabContent.ordinal,
    onTap = onSelectTab ?: {}
  )
}
