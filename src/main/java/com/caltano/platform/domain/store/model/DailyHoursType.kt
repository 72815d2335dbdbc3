package com.caltano.platform.domain.store.model

/**
 * Exact, case-sensitive name match; any unknown name yields UNKNOWN instead of throwing.
 */
public fun DailyHoursType.Companion.fromName(name: String): DailyHoursType =
    DailyHoursType.entries.firstOrNull { it.name == name } ?: DailyHoursType.UNKNOWN
