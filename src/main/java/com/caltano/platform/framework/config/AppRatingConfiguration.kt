/*
 * Serializable switch and count thresholds for asking users to rate the app; fields absent from
 * decoded data keep the defaults shown.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class AppRatingConfiguration(
    val appRatingEnabled: Boolean = true,
    val clippedCouponCountForRating: Int = 7,
    val redeemedCouponCountForRating: Int = 1,
    val userSessionCount: Int = 7,
    val purchasedRewardCountForRating: Int = 2,
    val requestDelayDays: Int = 5,
) {
    companion object {
        /**
         * Returns an instance built only from constructor defaults, for example
         * clippedCouponCountForRating 7 and requestDelayDays 5.
         */
        fun default(): AppRatingConfiguration = AppRatingConfiguration()
    }
}
