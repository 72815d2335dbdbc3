/*
 * Matches a string against an expected value after lowercasing it under a given locale.
 */
package text.locale

import java.util.Locale

object CaseInsensitiveMatcher {

    /**
     * Only value is lowercased, so an expected value containing capitals never matches.
     */
    @JvmStatic
    fun equalsLowerCaseIn(
        locale: Locale,
        value: String,
        expectedLowerCase: String,
    ): Boolean = expectedLowerCase == value.lowercase(locale)

}
