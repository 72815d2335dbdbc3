package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.KeyboardOption
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.INVALID
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.NO_INPUT
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.ValidationState.VALID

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
        // Whitespace-only text is NO_INPUT even when every rule would accept it.
        textValue.isBlank() -> NO_INPUT
        // An empty rules list folds to true, so any non-blank text is VALID; maxLength, minLength
        // and trim are not consulted here.
        rules.fold(true) { valid, rule -> valid and (rule.getValidationState(textValue) == VALID) } -> VALID
        else -> INVALID
    }
}
