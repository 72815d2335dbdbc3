package com.caltano.platform.domain.auth.model

/** Appends a * to the label of a required [ShopperAttributeInput] to mark it as required. */
fun ShopperAttributeInput.updateWithRequiredText() = if (required) {
    // A CheckBox gets the marker on infoText and the others on hint, e.g. "Email" becomes "Email
    // *". Since this when is an expression, a new subtype needs a branch here.
    when (this) {
        is ShopperAttributeInput.CheckBox -> copy(infoText = "$infoText *")
        is ShopperAttributeInput.Date -> copy(hint ="$hint *")
        is ShopperAttributeInput.Password -> copy(hint ="$hint *")
        is ShopperAttributeInput.Text -> copy(hint ="$hint *")
    }
} else this
