package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.INVALID
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.NO_INPUT
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.VALID

data class Rule(
    val ruleText: String,
    val validationPattern: String,
) {
    fun getValidationState(textValue: String): ValidationState = when {
        // Whitespace-only text counts as NO_INPUT and never reaches the regex.
        textValue.isBlank() -> NO_INPUT
        // The whole text must match, not a substring; the pattern is compiled on every call and
        // throws if malformed.
        Regex(validationPattern).matches(textValue) -> VALID
        else -> INVALID
    }
}
