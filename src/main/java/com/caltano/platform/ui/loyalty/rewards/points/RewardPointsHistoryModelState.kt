package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsHistory
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

/**
 * The points history tabs, in the order they are shown; a tab's id is its ordinal.
 */
enum class RewardPointsHistorySelectedTabContent {
    History,
    Expiring;

    companion object {
        val byIndex: Map<Int, RewardPointsHistorySelectedTabContent> = entries.associateBy { it.ordinal }
    }
}

/**
 * [history] stays null until the first load succeeds.
 */
data class RewardPointsHistoryModelState(
    override val commonState: CommonState,
    val history: RewardPointsHistory?,
    val selectedTabContent: RewardPointsHistorySelectedTabContent,
) : StateCommon {
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

/**
 * The screen opens on the history tab with nothing loaded.
 */
object RewardPointsHistoryModelStateFactory : ModelStateFactory {
    override fun initialModelState() =
        RewardPointsHistoryModelState(CommonState(), history = null, selectedTabContent = RewardPointsHistorySelectedTabContent.History)
}
