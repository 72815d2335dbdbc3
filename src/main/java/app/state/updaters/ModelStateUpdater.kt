/*
 * Returns a copy of a state chosen by kind. Kind 0 sets a category list state's productCategories
 * from the payload list through s. Other kinds set a reward list state's activateErrorRewardIds
 * from the clicked reward's rewardId.
 */
package app.state.updaters

import com.caltano.platform.feature.products.presentation.categorylist.CategoryListModelState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class ModelStateUpdater(
    val payload: Any,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> (p1 as CategoryListModelState).copy(
                productCategories = (payload as List<String>).s(),
            )

            else -> (p1 as RewardListModelState).copy(
                activateErrorRewardIds = (payload as RewardListIntent.OnActivateRewardClicked).rewardId,
            )
        }
}
