/*
 * Holds the second wallet screen's state: the shopper account, the loaded wallet content and
 * counts of clipped coupons, clipped rebates, added rewards and activated challenges. A null count
 * means it has not been loaded yet. The factory builds the empty first state, and the shared load
 * state is swapped through copyCommon.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

internal data class WalletV2ModelState(
    override val commonState: CommonState,
    val shopperAccountWithAuth: ShopperAccountWithAuthInfo,
    val walletContent: WalletContent?,
    val clippedCouponsCount: Int?,
    val clippedRebatesCount: Int?,
    val addedRewardsCount: Int?,
    val activatedChallengesCount: Int?
) : StateCommon {
    /**
     * Copies the state with only the common load state replaced, so the content and counts are
     * kept.
     */
    override fun copyCommon(commonState: CommonState): Any {
        return copy(commonState = commonState)
    }
}

/**
 * Starts with nothing loaded: no wallet content and every count unknown.
 */
internal class WalletV2ModelStateFactory(private val shopperAccountWithAuth: ShopperAccountWithAuthInfo) : ModelStateFactory {
    /**
     * Passes a fresh CommonState first and the shopper account second, which matches the
     * constructor's parameter order.
     */
    override fun initialModelState() = WalletV2ModelState(CommonState(), shopperAccountWithAuth, null, null, null, null, null)
}
