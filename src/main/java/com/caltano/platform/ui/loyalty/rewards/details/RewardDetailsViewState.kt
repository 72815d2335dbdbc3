/*
 * Gathers what the reward details screen renders: the reward core, a required how-it-works
 * section, three optional content sections, an optional action button and an optional neutral
 * alert.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState

class RewardDetailsViewState(
    override val commonViewState: CommonViewState,
    val rewardCore: SwiftlyRewardCoreViewState,
    val howItWorksSection: RewardDetailsContentSection,
    val contentSectionOne: RewardDetailsContentSection?,
    val contentSectionTwo: RewardDetailsContentSection?,
    val contentSectionThree: RewardDetailsContentSection?,
    val actionButton: SwiftlyButtonViewState?,
    alert: InContentAlertViewState.Neutral?,
) : ScreenViewState<RewardDetailsViewState> {

    /**
     * The constructor accepts only a Neutral alert, but the property exposes it as the wider
     * InContentAlertViewState type.
     */
    val alert: InContentAlertViewState? = alert

    /**
     * This is not a constructor parameter, so each instance gets a default CommonScreenViewState.
     */
    override val commonScreenViewState: CommonScreenViewState =
        CommonScreenViewState()
}
