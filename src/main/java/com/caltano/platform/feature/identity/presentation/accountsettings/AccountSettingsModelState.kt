/*
 * Holds the account settings screen's model: account, authentication status, selected store, debug
 * menu counter, loyalty link flag and URL. It also carries the shared CommonState.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class AccountSettingsModelState(
  override val commonState: CommonState,
  val error: Error? = null,
  val shopperAccount: ShopperAccount?,
  val authenticationStatus: AuthenticationStatus<*>?,
  val selectedStore: StoreDetailV2?,
  val debugMenuCounter: Int,
  val showLinkLoyaltyId: Boolean,
  val linkLoyaltyIdUrl: ExternalUrl?,
) : StateCommon {
  /**
   * Replaces only commonState and keeps every other field. The result is typed Any, so callers
   * must cast it back.
   */
  override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
