/*
 * State reducer selected by caseIndex. Case 0 copies the store locator flag from current-store
 * arguments into the current-store model state. Any other value puts a captured Reward into the
 * reward details state.
 */
package state

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsModelState

internal class CurrentStoreStateUpdate(
  private val captured: Any?,
  private val caseIndex: Int,
) : (Any?) -> Any? {
  /**
   * Returns the copied state. A receiver or captured value of the wrong type for the chosen case
   * throws ClassCastException.
   */
  override fun invoke(receiver: Any?): Any? = when (caseIndex) {
    0 -> (receiver as DefaultUsersCurrentStoreViewModel.UsersCurrentStoreModelState).copy(
      storeLocatorEnabled = (captured as UsersCurrentStoreArguments).storeLocatorEnabled,
    )
    else -> (receiver as RewardDetailsModelState).copy(
      reward = captured as Reward,
    )
  }
}
