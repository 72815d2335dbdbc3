package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.framework.mvi.Intent

/** What the shopper does on the coupon category menu. */
public sealed class CouponsCategoryMenuIntent : Intent {
    /**
     * View intent, kept separate from the outward DidClickObbeTix event.
     */
    public data class OnObbeTixClicked(val categoryId: String) : CouponsCategoryMenuIntent()

    public data object OnMyClippedCouponsClicked : CouponsCategoryMenuIntent()

    public data object OnSearchClicked : CouponsCategoryMenuIntent()
}
