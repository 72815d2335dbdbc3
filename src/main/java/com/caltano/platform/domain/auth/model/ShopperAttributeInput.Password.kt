package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute

/**
 * No validation here; each entry in passwordRules is checked separately through
 * Rule.getValidationState.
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
