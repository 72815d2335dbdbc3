/*
 * Turns a Date into a fixed-width UTC timestamp string. Each field is read from a GMT Gregorian
 * calendar and zero-padded by padInt.
 */
package com.brimelio.android.internal;


import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** Utilities for encoding ISO 8601 dates.  */
abstract class Iso8601Utils {
    /**
     * This is the only shared state. Each call builds its own Calendar from it, so format keeps no
     * mutable state between calls.
     */
    public static final TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

    /** Formats {@code date} in ISO 8601 format, e.g. "2015-03-12T13:14:15.000Z". */
    public static String format(Date date) {
        Calendar gmt = new GregorianCalendar(gmtTimeZone, Locale.US);
        gmt.setTime(date);

        StringBuilder sb = new StringBuilder(24);
        padInt(sb, gmt.get(Calendar.YEAR), 4);
        sb.append('-');
        // Calendar.MONTH counts from zero, so January (0) is written as "01".
        padInt(sb, gmt.get(Calendar.MONTH) + 1, 2);
        sb.append('-');
        padInt(sb, gmt.get(Calendar.DATE), 2);
        sb.append('T');
        padInt(sb, gmt.get(Calendar.HOUR_OF_DAY), 2);
        sb.append(':');
        padInt(sb, gmt.get(Calendar.MINUTE), 2);
        sb.append(':');
        padInt(sb, gmt.get(Calendar.SECOND), 2);
        sb.append('.');
        padInt(sb, gmt.get(Calendar.MILLISECOND), 3);
        sb.append('Z');
        return sb.toString();
    }

    /**
     * Left-pads with zeros but never truncates. For example, value 7 with length 3 gives "007",
     * and year 12345 with length 4 stays "12345".
     */
    private static void padInt(StringBuilder buffer, int value, int length) {
        String strValue = Integer.toString(value);
        for (int i = length - strValue.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(strValue);
    }
}
