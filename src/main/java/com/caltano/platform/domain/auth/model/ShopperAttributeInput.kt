/*
 * Describes each form field as one of four immutable variants, each with an id, a required flag
 * and the account attribute it edits. Text and Date work out their own ValidationState from their
 * current value. Password only carries its Rule list, and each Rule checks a value against a
 * regular expression. updateWithRequiredText accepts any variant and returns a copy whose label
 * ends in an asterisk when the field is required.
 */
package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.INVALID
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.NO_INPUT
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.VALID
import com.caltano.platform.util.date.DateFormat
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant

/**
 * One field of the shopper account form (registration or update), built from the account
 * metadata's attributes.
 */
sealed class ShopperAttributeInput(
    id: String,
    isRequired: Boolean,
    shopperAttribute: InputShopperAttribute,
) {
    /**
     * Each variant overrides this with its own constructor property, so copy() on a variant
     * changes it.
     */
    abstract val id: String
    /**
     * Read by updateWithRequiredText to decide whether the label gets its marker.
     */
    abstract val isRequired: Boolean

    /**
     * The getValidationState methods here return only VALID, INVALID or NO_INPUT.
     */
    enum class ValidationState { VALID, INVALID, NO_INPUT, NOT_VALIDATED }

    enum class KeyboardOption { TEXT, NUMBER, PHONE }

    enum class AutofillType { FIRST_NAME, LAST_NAME, DOB, PHONE, EMAIL, STREET, CITY, STATE, ZIP_CODE, NONE }

    /** Which form the metadata's attributes are read for. */
    enum class AttributesUsage { REGISTRATION, UPDATE }

    /** The shopper account attribute a field reads and writes. */
    enum class InputShopperAttribute {
        GIVEN_NAME, SUR_NAME, DOB, PHONE, EMAIL, ZIP_CODE, STREET, CITY, STATE, PASSWORD, MANUAL_LOYALTY_ID,
        OPT_IN_ACCOUNT, OPT_IN_EMAIL, OPT_IN_OVER_21, OPT_IN_PUSH, PAYPAL_EMAIL, VENMO_ACCOUNT, SELECTED_STORE,
        WAYS_TO_SHOP;

        /** Typed values are trimmed before they are sent, all but a password. */
        fun shouldTrim() = this != PASSWORD
    }

    /**
     * The label text is infoText, which is where updateWithRequiredText appends the marker.
     */
    data class CheckBox(
        override val id: String,
        override val isRequired: Boolean,
        val infoText: String,
        val isChecked: Boolean,
        val isMutable: Boolean,
        val shopperAttribute: InputShopperAttribute,
        val links: List<Link>
    ) : ShopperAttributeInput(id, isRequired, shopperAttribute)

    /**
     * minDateTimestamp and maxDateTimestamp are epoch milliseconds that are compared with the
     * chosen date's UTC midnight; a null bound is not checked.
     */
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
         * This is computed in the initializer, so copy() with a new dateValue recomputes it; with
         * no date it is an empty string.
         */
        val formattedDate = dateValue?.let {
            dateTimeFormatter.format(
                it.year,
                it.monthNumber,
                it.dayOfMonth,
                DateFormat.ThreeLetterMonthDoubleDigitDayFullYear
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
                        // Both bounds are exclusive: if minDateTimestamp equals the date's
                        // midnight timestamp, the result is INVALID. A DateValue outside the
                        // calendar, such as month 13, makes the LocalDate constructor throw
                        // instead.
                        minDateTimestamp?.let { min -> timestamp <= min } == true ||
                                maxDateTimestamp?.let { max -> timestamp >= max } == true -> INVALID

                        else -> VALID
                    }
                }
        } ?: NO_INPUT
    }

    /**
     * monthNumber is 1-based, since it is passed straight to LocalDate's monthNumber.
     */
    data class DateValue(
        val year: Int,
        val monthNumber: Int,
        val dayOfMonth: Int,
    )

    /**
     * title may be null, while href is always present.
     */
    data class Link(val title: String?, val href: String)

    /**
     * Unlike Text, this has no combined validation state, and callers check each Rule in
     * passwordRules against textValue on its own.
     */
    data class Password(
        override val id: String,
        override val isRequired: Boolean,
        val textValue: String,
        val hint: String,
        val isValueVisible: Boolean,
        val isMutable: Boolean,
        val shopperAttribute: InputShopperAttribute,
        val passwordRules: List<Rule>,
    ) : ShopperAttributeInput(id, isRequired, shopperAttribute)

    data class Rule(
        val ruleText: String,
        val validationPattern: String,
    ) {
        /**
         * The pattern is compiled again on every call, and an invalid pattern throws here rather
         * than at construction.
         */
        fun getValidationState(textValue: String): ValidationState = when {
            // A value made only of whitespace counts as no input, whatever the pattern allows.
            textValue.isBlank() -> NO_INPUT
            // matches needs the whole value to fit the pattern, so for example "[0-9]+" rejects
            // "12a".
            Regex(validationPattern).matches(textValue) -> VALID
            else -> INVALID
        }
    }

    /**
     * maxLength and minLength are carried for the field, but getValidationState decides validity
     * from blankness and rules only.
     */
    data class Text(
        override val id: String,
        override val isRequired: Boolean,
        val textValue: String,
        val hint: String,
        val invalidMessage: String,
        val keyboardOption: KeyboardOption,
        val maxLength: Int?,
        val minLength: Int?,
        val shopperAttribute: InputShopperAttribute,
        val isMutable: Boolean,
        val isWriteOnce: Boolean,
        val rules: List<Rule>,
        val trim: Boolean
    ) : ShopperAttributeInput(id, isRequired, shopperAttribute) {
        // Every rule is evaluated; the text is valid only if all of them match.
        fun getValidationState() = when {
            // A blank value gives NO_INPUT even when isRequired is true.
            textValue.isBlank() -> NO_INPUT
            // With an empty rules list, the fold keeps its starting true, so any non-blank text is
            // VALID.
            rules.fold(true) { valid, rule -> valid and (rule.getValidationState(textValue) == VALID) } -> VALID
            else -> INVALID
        }
    }
}

/** Appends a * to the label of a required [ShopperAttributeInput] to mark it as required. */
fun ShopperAttributeInput.updateWithRequiredText() = if (isRequired) {
    // The when covers every sealed variant, and the other fields keep their values. Calling this
    // twice on a required field appends the marker twice, for example "Name * *".
    when (this) {
        is ShopperAttributeInput.CheckBox -> copy(infoText = "$infoText *")
        is ShopperAttributeInput.Date -> copy(hint ="$hint *")
        is ShopperAttributeInput.Password -> copy(hint ="$hint *")
        is ShopperAttributeInput.Text -> copy(hint ="$hint *")
    }
} else this
