/*
 * Rendered state of the composite reward list, pairing common and screen-level view state as a
 * ScreenViewState typed on itself.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

data class RewardListCompositeViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
) : ScreenViewState<RewardListCompositeViewState>
