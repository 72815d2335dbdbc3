/*
 * Holds a year, month and day as plain ints with value equality, hashing and a text form; no range
 * is checked, so month 13 or day 0 is accepted.
 */
package com.caltano.platform.ui.componentCore;

import app.util.StringBuildUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Ui equivalent of a [LocalDate]
 */
public final class DateValue {
    public final int year;
    public final int month;
    public final int day;

    public DateValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    @NotNull
    public final String toString() {
        // For 1, 2, 3 this yields "DateValue(year=1, month=2, day=3)".
        return StringBuildUtil.appendIntAndString(new StringBuilder("DateValue(year=").append(year)
                .append(", month=").append(month).append(", day="), day, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can break symmetric
        // equality.
        if (!(o instanceof DateValue)) {
            return false;
        }
        DateValue other = (DateValue) o;
        if (year != other.year) {
            return false;
        }
        if (month != other.month) {
            return false;
        }
        return day == other.day;
    }

    @Override
    public final int hashCode() {
        // Equal dates hash alike; for example 1, 2, 3 gives (1*31+2)*31+3 = 1026.
        return (year * 31 + month) * 31 + day;
    }
}
