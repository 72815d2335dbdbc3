/*
 * Maps each day of the week to that day's hours or null, in insertion order.
 */
package com.caltano.platform.domain.store.model

import java.time.DayOfWeek

public data class OperationalHours(
    val weekly: LinkedHashMap<DayOfWeek, DailyHours?>,
)
