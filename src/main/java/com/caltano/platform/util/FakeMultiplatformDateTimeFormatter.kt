/*
 * Implements MultiplatformDateTimeFormatter so that each of its four overrides returns an empty
 * string, whatever date, time, instant, format or time zone is passed. Code using it gets no
 * formatted text, and no platform formatting runs.
 */
package com.caltano.platform.util

import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

internal class FakeMultiplatformDateTimeFormatter : MultiplatformDateTimeFormatter {

    override fun format(localDate: LocalDate, dateFormat: DateFormat) = ""

    override fun format(
        year: Int,
        month: Int,
        day: Int,
        dateFormat: DateFormat
    ) = ""

    override fun formatTime(
        localTime: LocalTime,
    ) = ""

    override fun format(
        instant: Instant,
        dateFormat: DateFormat.MonthDayDoubleDigit,
        timeZone: TimeZone
    ) = ""
}
