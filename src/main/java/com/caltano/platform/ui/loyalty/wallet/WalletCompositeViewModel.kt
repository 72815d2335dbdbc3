package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import kotlinx.serialization.Serializable

/**
 * The wallet screen: the wallet (V1 or V2), claimed coupons, available rewards, two ad banners and
 * the interactive content. The wallet and reward children are null while not added.
 */
interface WalletCompositeViewModel :
    MviViewModel<WalletCompositeArguments, WalletCompositeIntent, WalletCompositeViewState, ExternalEvent> {
    val walletViewModel: WalletViewModel?
    val walletV2ViewModel: WalletV2ViewModel?
    val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel
    val rewardListViewModel: RewardListViewModel?
    val topAdsBannerViewModel: AdsViewModel
    val bottomAdsBannerViewModel: AdsViewModel
    val interactiveContentViewModel: InteractiveContentViewModel

    fun onTopBarHelpClicked() = onIntent(WalletCompositeIntent.OnTopBarHelpClicked)
}

/**
 * The wallet composite takes no arguments.
 */
@Serializable
data object WalletCompositeArguments : Arguments

sealed class WalletCompositeIntent : Intent {
    data object OnTopBarHelpClicked : WalletCompositeIntent()
}

/**
 * showV2 and rewardsEnabled stay null until the children are first built, so the first refresh
 * always builds them.
 */
data class WalletCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val showV2: Boolean?,
    val rewardsEnabled: Boolean?,
    val shopperAccount: ShopperAccountWithAuthInfo?,
) : CompositeStateCommon {
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): WalletCompositeModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}

object WalletCompositeModelStateFactory : ModelStateFactory {
    override fun initialModelState() = WalletCompositeModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        showV2 = null,
        rewardsEnabled = null,
        shopperAccount = null,
    )
}
