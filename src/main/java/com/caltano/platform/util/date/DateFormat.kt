package com.caltano.platform.util.date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * How a date is shown; [pattern] is its java.time pattern. In JSON a format is its name, such as
 * "MonthDayDoubleDigit".
 */
@Serializable(with = DateFormatSerializer::class)
sealed class DateFormat(val pattern: String) {
    /** 05/07 */
    data object MonthDayDoubleDigit : DateFormat("MM/dd")
    /** May 07, 2025 */
    data object ThreeLetterMonthDoubleDigitDayFullYear : DateFormat("MMM dd, yyyy")
    /** May 07 */
    data object FullMonthDoubleDigitDay : DateFormat("MMMM dd")
    /** May 07, 2025 */
    data object FullMonthDoubleDigitDayFullYear : DateFormat("MMMM dd, yyyy")

    companion object {
        val entries: List<DateFormat>
            get() = listOf(
                MonthDayDoubleDigit,
                ThreeLetterMonthDoubleDigitDayFullYear,
                FullMonthDoubleDigitDay,
                FullMonthDoubleDigitDayFullYear,
            )
    }
}

/** Writes a [DateFormat] as its name and reads it back; an unknown name fails to decode. */
object DateFormatSerializer : KSerializer<DateFormat> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.caltano.platform.util.date.DateFormat", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateFormat) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): DateFormat {
        val name = decoder.decodeString()
        return DateFormat.entries.firstOrNull { it.toString() == name }
            ?: throw IllegalArgumentException("Unknown date format: $name")
    }
}

/** How a time of day is shown. */
sealed class TimeFormat(val pattern: String) {
    /** 09:05 AM */
    data object DoubleDigitAMPM : TimeFormat("hh:mm a")
}
