package com.caltano.platform.util.date

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/** The UTC calendar date of this instant. */
fun Instant.toLocalDate(): LocalDate = toLocalDateTime(TimeZone.UTC).date

@JvmName("toLocalDateOf")
fun toLocalDate(instant: Instant): LocalDate = instant.toLocalDate()

/** The date part of an ISO 8601 string such as "2025-05-07T10:00:00Z", or null when it has none. */
fun String.toISO8601LocalDate(): LocalDate? =
    try {
        LocalDate.parse(take(10))
    } catch (e: IllegalArgumentException) {
        null
    }

/** Milliseconds since the epoch at the start of this date, in UTC. */
fun LocalDate.toEpochMilliseconds(): Long = atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
