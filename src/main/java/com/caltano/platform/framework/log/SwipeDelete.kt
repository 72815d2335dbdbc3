/*
 * Analytics event "swipe_delete" with four string parameters; count and weight arrive already as
 * strings and are passed through unchanged.
 */
package com.caltano.platform.framework.log

data class SwipeDelete(
    val productId: String,
    val productCount: String,
    val productWeight: String,
    val swipeDirection: String,
) : AnalyticsEvent(
        name = "swipe_delete",
        parameters =
            mapOf(
                "productId" to productId,
                "productCount" to productCount,
                "productWeight" to productWeight,
                "swipeDirection" to swipeDirection,
            ),
    )
