/*
 * Checks how the account form's field models judge their own input. A text field reports NO_INPUT
 * when its trimmed value is blank, and VALID only when it passes its rules. A date field reports
 * NO_INPUT when it has no value. A date is VALID only when it falls strictly between its two
 * millisecond bounds. A separate call appends a marker to the hint of required fields.
 */
package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.KeyboardOption
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.INVALID
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.NO_INPUT
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.VALID
import com.caltano.platform.util.FakeMultiplatformDateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account form's field rules (J7 complete profile, J8 update profile). */
class ShopperAttributeInputTest {

    /**
     * Builds a required zip field that trims its input. Its two rules ask for digits only and for
     * exactly five characters, and its length limits are also 5.
     */
    private fun zip(value: String, required: Boolean = true) = ShopperAttributeInput.Text(
        id = "zip", isRequired = required, textValue = value, hint = "Zip code", invalidMessage = "Invalid",
        keyboardOption = KeyboardOption.NUMBER, maxLength = 5, minLength = 5,
        shopperAttribute = InputShopperAttribute.ZIP_CODE, isMutable = true, isWriteOnce = false,
        rules = listOf(ShopperAttributeInput.Rule("Digits only", "[0-9]+"), ShopperAttributeInput.Rule("Five", ".{5}")),
        trim = true,
    )

    /**
     * Takes min = 0 and max = 86,400,000 ms × 365 = 31,536,000,000 ms, which is exactly 365 days
     * after the epoch.
     */
    private fun dob(value: ShopperAttributeInput.DateValue?) = ShopperAttributeInput.Date(
        id = "dob", isRequired = false, dateValue = value, hint = "Birthday",
        minDateTimestamp = 0L, maxDateTimestamp = 86_400_000L * 365, invalidMessage = "Invalid",
        shopperAttribute = InputShopperAttribute.DOB, isMutable = true, isWriteOnce = false,
        dateTimeFormatter = FakeMultiplatformDateTimeFormatter(),
    )

    @Test
    fun textIsValidOnlyWhenEveryRuleMatchesTheWholeTextAndBlankIsNoInput() {
        // Three spaces trim to blank, so the field reports NO_INPUT rather than INVALID.
        assertEquals(NO_INPUT, zip("   ").getValidationState())
        assertEquals(VALID, zip("12345").getValidationState())
        assertEquals(INVALID, zip("1234").getValidationState())
        assertEquals(INVALID, zip("1234a").getValidationState())
        // Six digits pass the digit rule but fail the five-character rule.
        assertEquals(INVALID, zip("123456").getValidationState())
    }

    @Test
    fun dateBoundsAreExclusiveAndRequiredFieldsGetAMarker() {
        assertEquals(NO_INPUT, dob(null).getValidationState())
        // 1970-01-01 sits at the minimum of 0, so an exclusive lower bound rejects it.
        assertEquals(INVALID, dob(ShopperAttributeInput.DateValue(1970, 1, 1)).getValidationState())
        assertEquals(VALID, dob(ShopperAttributeInput.DateValue(1970, 6, 1)).getValidationState())
        // 1971-01-01 is 365 days on, equal to the maximum, so it is rejected too.
        assertEquals(INVALID, dob(ShopperAttributeInput.DateValue(1971, 1, 1)).getValidationState())

        // The result is cast back to Text because updateWithRequiredText returns the general input
        // type.
        assertEquals("Zip code *", (zip("").updateWithRequiredText() as ShopperAttributeInput.Text).hint)
        assertEquals("Zip code", (zip("", required = false).updateWithRequiredText() as ShopperAttributeInput.Text).hint)
    }
}
