package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDate

/** An expiry date as the configuration asks to show it; no date gives an empty text. */
fun parseToExpiryDateFormat(
    expirationDate: LocalDate?,
    dateTimeFormatter: MultiplatformDateTimeFormatter,
    providedFormat: DateFormat,
): String = expirationDate?.let { dateTimeFormatter.format(it, providedFormat) }.orEmpty()
