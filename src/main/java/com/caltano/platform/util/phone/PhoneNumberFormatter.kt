package com.caltano.platform.util.phone

/** Formats a phone number for display. */
interface PhoneNumberFormatter {
    fun formatPhoneNumber(phoneNumber: String): String
}

/**
 * A phone number is valid when, without its separators (spaces, dashes, dots, parentheses and a
 * leading +), it has 10 digits, or 11 starting with the country code 1.
 */
class DefaultPhoneValidator {
    fun isValidPhone(phoneNumber: String): Boolean {
        val digits = phoneNumber.filterNot { it in " -.()+" }
        if (!digits.all { it.isDigit() }) return false
        return digits.length == 10 || (digits.length == 11 && digits.first() == '1')
    }
}

/** Normalizes phone number input. */
class PhoneInputNormalizer
