package com.caltano.platform.ui.componentCore

/**
 * The dates a date input accepts, as epoch millisecond bounds, both inclusive.
 */
data class DateRange(
    val minDateTimestamp: Long,
    val maxDateTimestamp: Long,
)
