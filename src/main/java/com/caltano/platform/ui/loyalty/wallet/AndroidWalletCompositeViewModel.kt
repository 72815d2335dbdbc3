/*
 * Adapts a WalletCompositeViewModel to the MVI framework by handing it to MviViewModelWrapper
 * while still exposing the child view models it composes. Each child property reads through to the
 * wrapped instance on every access, so nothing is cached here.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel

class AndroidWalletCompositeViewModel(
    vm: WalletCompositeViewModel
) : WalletCompositeViewModel, MviViewModelWrapper<
    WalletCompositeArguments,
    WalletCompositeIntent,
    WalletCompositeViewState,
    ExternalEvent
    >(vm) {

    // The same vm passed to the wrapper base is kept here, so MVI handling and child view model
    // lookups reach one object.
    val delegate: WalletCompositeViewModel = vm

    override val interactiveContentViewModel: InteractiveContentViewModel
        get() = delegate.interactiveContentViewModel

    override val topAdsBannerViewModel: AdsViewModel
        get() = delegate.topAdsBannerViewModel

    override val bottomAdsBannerViewModel: AdsViewModel
        get() = delegate.bottomAdsBannerViewModel

    // The reward list, wallet and wallet V2 view models may be null, so callers must handle their
    // absence.
    override val rewardListViewModel: RewardListViewModel?
        get() = delegate.rewardListViewModel

    override val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel
        get() = delegate.couponsAndRebatesListViewModel

    override val walletViewModel: WalletViewModel?
        get() = delegate.walletViewModel

    override val walletV2ViewModel: WalletV2ViewModel?
        get() = delegate.walletV2ViewModel
}
