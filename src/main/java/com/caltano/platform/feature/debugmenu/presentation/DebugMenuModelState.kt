package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class DebugMenuModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val selectedTopTabIndex: Int,
    val availableTopTabs: List<TopTab>,
) : CompositeStateCommon<DebugMenuModelState> {
    /**
     * Replaces only the common and child view state; the selected tab index and the tab list carry
     * over unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): DebugMenuModelState {
        return copy(
            commonState = common,
            childrenViewState = childrenViewState,
        )
    }
}
