package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

data class DebugMenuModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val selectedTopTabIndex: Int,
    val availableTopTabs: List<TopTab>,
) : CompositeStateCommon {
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

/** The debug menu starts on the first tab, with no tabs until it is attached. */
internal object DebugMenuModelStateFactory : ModelStateFactory {
    override fun initialModelState() = DebugMenuModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        selectedTopTabIndex = 0,
        availableTopTabs = emptyList(),
    )
}

/** The debug menu's top tabs, in the order they are shown. */
enum class TopTab(val label: String) {
    AppConfigs("App Configs"),
    FeatureFlags("Feature Flags"),
    InternalConfigs("Internal Configs"),
    Tools("Tools"),
}
