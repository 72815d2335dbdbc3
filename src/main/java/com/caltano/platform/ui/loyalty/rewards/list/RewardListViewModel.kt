package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.loyalty.wallet.SectionState

/**
 * A list of rewards: available, added or redeemed, as a grid or a carousel.
 */
interface RewardListViewModel : MviViewModel<RewardListArguments, RewardListIntent, RewardListViewState, ExternalEvent>

/** Which rewards screen the list is shown on. */
enum class RewardScreenType {
    AllRewards,
    AddedRewards,
    RedeemedRewards,
}

data class RewardListViewState(
    override val commonViewState: CommonViewState,
    val sectionState: SectionState,
    val screenType: RewardScreenType,
) : ViewStateCommon<RewardListViewState>
