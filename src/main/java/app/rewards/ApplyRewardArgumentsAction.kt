/*
 * Model-state reducer that copies the fetch mode, display mode and list type from the held
 * arguments and sets wereArgsInitialised to true, leaving every other field as it was.
 */
package app.rewards

import com.caltano.platform.ui.loyalty.rewards.list.RewardListArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class ApplyRewardArgumentsAction(
    private val arguments: RewardListArguments,
) : (RewardListModelState) -> RewardListModelState {
    override fun invoke(
        value: RewardListModelState,
    ): RewardListModelState = value.copy(
        wereArgsInitialised = true,
        dataFetchMode = arguments.dataFetchMode,
        dataDisplayMode = arguments.dataDisplayMode,
        listType = arguments.listType,
    )
}
