/*
 * One day's hours: its kind, optional open and close time strings, and a special-hours flag.
 */
package com.caltano.platform.domain.store.model

public data class DailyHours(
    val type: DailyHoursType,
    val openTime: String?,
    val closeTime: String?,
    val isSpecialHours: Boolean,
)
