/*
 * State reducer selected by caseIndex. Case 0 puts a captured StoreDetailV2 into the current-store
 * model state. Any other value derives a linked-account flag for the reward details state.
 */
package state

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsModelState

internal class StoreDetailsStateUpdate(
  private val captured: Any?,
  private val caseIndex: Int,
) : (Any?) -> Any? {
  /**
   * hasLinkedAccount is true only when the account, its profile and its linkedAccount are all
   * non-null; a null account gives false.
   */
  override fun invoke(receiver: Any?): Any? = when (caseIndex) {
    0 -> (receiver as DefaultUsersCurrentStoreViewModel.UsersCurrentStoreModelState).copy(
      storeDetail = captured as StoreDetailV2,
    )
    else -> (receiver as RewardDetailsModelState).copy(
      hasLinkedAccount = (captured as ShopperAccount?)?.profile?.linkedAccount != null,
    )
  }
}
