package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.INVALID
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.NO_INPUT
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.VALID
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant

data class Date(
    override val id: String,
    override val isRequired: Boolean,
    val dateValue: DateValue?,
    val hint: String,
    val minDateTimestamp: Long?,
    val maxDateTimestamp: Long?,
    val invalidMessage: String,
    val shopperAttribute: InputShopperAttribute,
    val isMutable: Boolean,
    val isWriteOnce: Boolean,
    private val dateTimeFormatter: MultiplatformDateTimeFormatter
) : ShopperAttributeInput(id, isRequired, shopperAttribute) {

    /**
     * Empty string when no date is set; otherwise formatted per
     * DateFormat.ThreeLetterMonthDoubleDigitDayFullYear.
     */
    val formattedDate = dateValue?.let {
        dateTimeFormatter.format(
            year = it.year,
            month = it.monthNumber,
            day = it.dayOfMonth,
            formatString = DateFormat.ThreeLetterMonthDoubleDigitDayFullYear
        )
    } ?: ""

    // The date is taken at UTC midnight and must lie strictly between the min and max timestamps.
    fun getValidationState() = dateValue?.let { date ->
        LocalDate(year = date.year, monthNumber = date.monthNumber, dayOfMonth = date.dayOfMonth)
            .atTime(0, 0)
            .toInstant(TimeZone.UTC)
            .toEpochMilliseconds()
            .let { timestamp ->
                when {
                    // A null bound is skipped. Both bounds are exclusive: the day after the epoch
                    // gives 86400000, so a maxDateTimestamp of 86400000 makes it INVALID. An
                    // impossible day or month throws when the LocalDate is built above.
                    minDateTimestamp?.let { min -> timestamp <= min } == true ||
                            maxDateTimestamp?.let { max -> timestamp >= max } == true -> INVALID

                    else -> VALID
                }
            }
    } ?: NO_INPUT
}
