/*
 * Prepares strings for UPC-A barcodes. sanitizedUPCAString turns a phone number written as (ddd)
 * ddd-dddd into 11 digits. upcACompatibleString checks that a string is numeric and fits the
 * length, appends a check digit from checkDigit when the string is shorter than 12, and returns
 * null when the string cannot be used.
 */
package com.caltano.platform.ui.loyalty.wallet.utils

object BarcodeUtilsCompanion {

    // A formatted phone number is turned into its digits with a leading "1".
    internal fun sanitizedUPCAString(input: String): String {
        val phoneRegex = Regex("""\(\d{3}\) \d{3}-\d{4}""")

        return if (phoneRegex.matches(input)) {
            val prefix = "1"
            val digits = Regex("""[^\d]""").replace(input, "")
            prefix + digits
        } else {
            input
        }
    }

    internal fun upcACompatibleString(upcaString: String): String? {
        // Rejects any input that does not parse as a Long, including an empty string and numbers
        // beyond the Long range.
        upcaString.toLongOrNull() ?: return null
        if (upcaString.length < 12) {
            // Short input gets its check digit appended, so the 11 digits from sanitizedUPCAString
            // become 12. The result must still be 12 to 13 characters long.
            val checkDigit = checkDigit(upcaString) ?: return null
            val newString = upcaString + checkDigit

            newString.toLongOrNull() ?: return null
            return if (newString.length in 12..13) {
                newString
            } else {
                null
            }
        }

        // Input of 12 or 13 characters passes through unchanged, and its check digit is not
        // verified.
        return if (upcaString.length <= 13) {
            upcaString
        } else {
            null
        }
    }

    // UPC check digit: digits at odd positions from the right count three times; null on a non-digit.
    private fun checkDigit(digits: String): String? {
        var oddSum = 0
        var i = digits.length - 1
        while (i >= 0) {
            val digit = digits[i] - '0'
            if (digit !in 0..9) return null
            oddSum += digit
            i -= 2
        }
        oddSum *= 3

        var evenSum = 0
        i = digits.length - 2
        while (i >= 0) {
            val digit = digits[i] - '0'
            if (digit !in 0..9) return null
            evenSum += digit
            i -= 2
        }

        val sum = oddSum + evenSum
        // Example: for 03600029145 the odd positions sum to 14, tripled to 42, and the even
        // positions add 16 for a total of 58; (1000 - 58) % 10 gives 2.
        val digit = (1000 - sum) % 10
        return digit.toString()
    }
}
