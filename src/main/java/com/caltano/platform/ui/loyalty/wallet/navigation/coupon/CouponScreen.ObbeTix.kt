package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.framework.log.ScreenName

/**
 * selectedCategoryId may be null, meaning no category is preselected.
 */
public data class ObbeTix(val selectedCategoryId: String?) : CouponScreen(screenName = ScreenName.ObbeTixDetails)
