package com.caltano.platform.domain.store.model

/**
 * LinkedHashMap keeps insertion order; a day may map to null hours.
 */
public data class OperationalHours(
    val weekly: LinkedHashMap<DayOfWeek, DailyHours?>,
)
