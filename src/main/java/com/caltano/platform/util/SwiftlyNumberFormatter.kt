package com.caltano.platform.util

import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Formats numbers, such as point amounts, for display. */
interface SwiftlyNumberFormatter {
    fun formatNumber(number: Int): String
}

/** The formatters the view models share. */
class Formatters(
    val dateTimeFormatter: MultiplatformDateTimeFormatter,
    val phoneNumberFormatter: PhoneNumberFormatter,
    val priceFormatter: SwiftlyNumberFormatter,
)

private const val EARTH_RADIUS_MILES = 3958.8

/** The great-circle distance in miles between two points given in degrees. */
fun getDistance(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
    val dLat = Math.toRadians(latitude2 - latitude1)
    val dLon = Math.toRadians(longitude2 - longitude1)
    val a = sin(dLat / 2).pow(2) +
        cos(Math.toRadians(latitude1)) * cos(Math.toRadians(latitude2)) * sin(dLon / 2).pow(2)
    return 2 * EARTH_RADIUS_MILES * asin(sqrt(a))
}

/** Each word with its first letter upper case and the rest lower case: "GROCER app" → "Grocer App". */
fun String.titleCase(): String =
    split(' ').joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercaseChar() } }
