/*
 * Analytics event "store_details_hours_tap" with tap type and department as its two string
 * parameters.
 */
package com.caltano.platform.framework.log

data class StoreDetailsHoursTap(
    val tapType: String,
    val department: String,
) : AnalyticsEvent(
        name = "store_details_hours_tap",
        parameters =
            mapOf(
                "tapType" to tapType,
                "department" to department,
            ),
    )
