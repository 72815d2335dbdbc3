package com.caltano.platform.domain.store.model

/** A day's kind of hours, by the store service's names; UNKNOWN for any other. */
public enum class DailyHoursType {
    OPEN,
    OPEN_24_HOURS,
    CLOSED,
    UNKNOWN,
    ;

    public companion object
}

/**
 * Exact, case-sensitive name match; any unknown name yields UNKNOWN instead of throwing.
 */
public fun DailyHoursType.Companion.fromName(name: String): DailyHoursType =
    DailyHoursType.entries.firstOrNull { it.name == name } ?: DailyHoursType.UNKNOWN
