/*
 * Analytics event "store_details_phone_tap" whose only parameter is the department.
 */
package com.caltano.platform.framework.log

data class StoreDetailsPhoneTap(
    val department: String,
) : AnalyticsEvent(
        name = "store_details_phone_tap",
        parameters = mutableMapOf("department" to department),
    )
