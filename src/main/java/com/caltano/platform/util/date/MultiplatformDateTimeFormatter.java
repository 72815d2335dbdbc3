/*
 * Contract for turning dates and times into display strings, with overloads for a LocalDate,
 * separate year, month and day numbers, an Instant and a time of day.
 */
package com.caltano.platform.util.date;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;

import org.jetbrains.annotations.NotNull;

public interface MultiplatformDateTimeFormatter {
    @NotNull
    String format(@NotNull LocalDate localDate, @NotNull DateFormat type);

    /**
     * An Instant needs a time zone to become a calendar date, and this overload accepts only the
     * month-day double-digit format.
     */
    @NotNull
    String format(@NotNull Instant instant, @NotNull DateFormat.MonthDayDoubleDigit type, @NotNull TimeZone timeZone);

    @NotNull
    String format(int year, int month, int day, @NotNull DateFormat type);

    @NotNull
    String formatTime(@NotNull LocalTime localTime);
}
