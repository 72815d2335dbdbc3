/*
 * Wraps the platform coupon category menu so Android code can use it through the same interface;
 * the MVI contract goes to vm, and the two ad banners and the current store view model are read
 * from vm once, at construction.
 */
package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.presentation.ads.AdsViewModel

/**
 * Keeps the coupon category menu's view model for Android, delegating the MVI contract to it.
 */
class AndroidCouponsCategoriesMenuViewModel(vm: CouponsCategoryMenuViewModel) :
    CouponsCategoryMenuViewModel,
    MviViewModelWrapper<CouponsCategoryMenuArgument, CouponsCategoryMenuIntent, CouponsCategoryMenuViewState, CouponsCategoryMenuExternalEvent>(vm) {
    override val adsTopBannerViewModel: AdsViewModel = vm.adsTopBannerViewModel
    override val adsBottomBannerViewModel: AdsViewModel = vm.adsBottomBannerViewModel
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
}
