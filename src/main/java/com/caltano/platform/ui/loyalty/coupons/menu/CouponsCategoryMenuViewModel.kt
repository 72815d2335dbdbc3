package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.presentation.ads.AdsViewModel

/**
 * The coupon category menu: the category grid between two ad banners, under the current store.
 */
interface CouponsCategoryMenuViewModel :
    MviViewModel<CouponsCategoryMenuArgument, CouponsCategoryMenuIntent, CouponsCategoryMenuViewState, CouponsCategoryMenuExternalEvent> {
    val adsTopBannerViewModel: AdsViewModel
    val adsBottomBannerViewModel: AdsViewModel
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}
