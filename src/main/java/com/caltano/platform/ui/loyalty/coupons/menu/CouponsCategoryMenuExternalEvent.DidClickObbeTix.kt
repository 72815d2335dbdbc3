package com.caltano.platform.ui.loyalty.coupons.menu

/**
 * Emitted outward from the menu; categoryId identifies the clicked category.
 */
public data class DidClickObbeTix(val categoryId: String) : CouponsCategoryMenuExternalEvent()
