/*
 * Renders kotlinx dates and times with java.time patterns in the device's default locale. The
 * instant and year-month-day overloads reduce to a LocalDate and pass it to the LocalDate
 * overload, and times always use the hh:mm a pattern.
 */
package com.caltano.platform.util.date

import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime

/** Formats with java.time in the device's locale. */
class DefaultMultiplatformDateTimeFormatter : MultiplatformDateTimeFormatter {

    override fun format(localDate: LocalDate, type: DateFormat): String =
        localDate.toJavaLocalDate().format(DateTimeFormatter.ofPattern(type.pattern, Locale.getDefault()))

    /**
     * The zone picks the date: 2025-05-07T02:00Z in a zone five hours behind UTC formats as 05/06.
     */
    override fun format(instant: Instant, type: DateFormat.MonthDayDoubleDigit, timeZone: TimeZone): String =
        format(instant.toLocalDateTime(timeZone).date, type)

    override fun format(year: Int, month: Int, day: Int, type: DateFormat): String =
        format(LocalDate(year, month, day), type)

    override fun formatTime(localTime: LocalTime): String =
        localTime.toJavaLocalTime()
            .format(DateTimeFormatter.ofPattern(TimeFormat.DoubleDigitAMPM.pattern, Locale.getDefault()))
}
