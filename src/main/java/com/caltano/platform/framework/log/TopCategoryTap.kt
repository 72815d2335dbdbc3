/*
 * Analytics event "top_category_tap"; the integer position is sent as text, so 3 becomes "3".
 */
package com.caltano.platform.framework.log

data class TopCategoryTap(
    val categoryId: String,
    val position: Int,
) : AnalyticsEvent(
        name = "top_category_tap",
        parameters =
            mapOf(
                "categoryId" to categoryId,
                "position" to position.toString(),
            ),
    )
