package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Intent

class FlyerCouponsIntent {

    /**
     * Refresh carries coupon ids; equality compares the list contents.
     */
    data class OnRefresh(
        val couponIds: List<String>
    ) : Intent
}
