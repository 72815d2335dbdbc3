package com.caltano.platform.domain.store.model

/**
 * Open and close may be null, so callers must handle missing times.
 */
public data class DailyHours(
    val type: DailyHoursType,
    val open: String?,
    val close: String?,
    val isSpecialHours: Boolean,
)
