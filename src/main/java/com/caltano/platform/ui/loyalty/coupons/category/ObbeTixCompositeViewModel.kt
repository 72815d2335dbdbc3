package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel

/**
 * The coupon category page: its header, the coupons and rebates of the category, the current
 * store and two ad slots.
 */
interface ObbeTixCompositeViewModel :
    MviViewModel<ObbeTixCompositeArguments, Nothing, ObbeTixCompositeViewState, ExternalEvent> {
    val obbeTixViewModel: ObbeTixViewModel
    val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
    val topAdsViewModel: AdsViewModel
    val bottomAdsViewModel: AdsViewModel
}
