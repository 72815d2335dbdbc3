package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.model.ShopperAttributeInput.InputShopperAttribute

/**
 * Has no validation state of its own; only id, isRequired and shopperAttribute reach the base
 * class.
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
