/*
 * Holds the home screen's model state as an immutable data class. Updates produce new instances
 * through copy, and copyCommon lets shared framework code swap the common and children view state
 * while every home-specific field carries over.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.config.KeyTilesDestination
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState

public data class HomePageModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val keyTileModelState: KeyTilesDestination,
    val inboxState: InboxState,
    val navigatedToFulfillment: Boolean,
    val navTilesMenuModelState: List<SelroLinType>,
    val selectedStore: String?,
    val isAdCompleted: Boolean,
    val shopActionRequiresSelectedStore: Boolean,
    val visibilityTrackerViewStateList: List<SwiftlyVisibilityTrackerViewState>,
    val isEcommerceLoaded: Boolean = false,
    val isFirstLoad: Boolean = true,
    val productHomeHasBeenPresented: Boolean = false,
) : CompositeStateCommon {
    /**
     * Returns a copy with only commonState and childrenViewState replaced. All other fields keep
     * their current values, including the three defaulted flags.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): HomePageModelState {
        return this.copy(commonState = common, childrenViewState = childrenViewState)
    }

    /**
     * Sealed, so a when over it needs to handle only Disabled and Enabled.
     */
    public sealed class InboxState {
        public data object Disabled : InboxState()

        public data class Enabled(val containsNewMessages: Boolean) : InboxState()
    }
}
