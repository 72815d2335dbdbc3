package com.caltano.platform.ui.loyalty.coupons.menu

/**
 * View intent, kept separate from the outward DidClickObbeTix event.
 */
public data class OnObbeTixClicked(val categoryId: String) : CouponsCategoryMenuIntent()
