/*
 * Removes separator characters from a phone number. It formats a 10- or 11-character result as
 * "(AAA) BBB-CCCC" and returns the input unchanged otherwise.
 */
package com.caltano.platform.util.phone

internal class DefaultPhoneNumberFormatter: PhoneNumberFormatter {
  override fun formatPhoneNumber(phoneNumber: String): String {
    val formattedNumber = phoneNumber
      .replace("-", "")
      .replace("(", "")
      .replace(")", "")
      .replace("+", "")
      .replace(".", "")
      .replace(" ", "")
      .trim()
    // For example, "+1 555.123.4567" strips to "15551234567" (11 characters), which gives "(555)
    // 123-4567". Other lengths return the original input, not the stripped one. Letters are not
    // removed and count toward the length.
    return when (formattedNumber.length) {
      10 -> with(formattedNumber) {
        val areaCode = substring(0, 3)
        val middle = substring(3, 6)
        val end = substring(6, 10)
        "($areaCode) $middle-$end"
      }
      // The first character is dropped whatever it is.
      11 -> with(formattedNumber) {
        val areaCode = substring(1, 4)
        val middle = substring(4, 7)
        val end = substring(7, 11)
        "($areaCode) $middle-$end"
      }
      else -> phoneNumber
    }
  }
}
