/*
 * Holds one address text field's tag and required flag, plus its mutable text, change flag and
 * error message.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

data class UserAddressTextInput(
    val tag: UserAddressTextInputTag,
    val required: Boolean,
    var textHasChanged: Boolean,
    var text: String,
    var errorDescription: String?
) {
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + textHasChanged.hashCode()
        result = 31 * result + text.hashCode()
        // A null error hashes as 0, and reassigning any var field changes the hash.
        result = 31 * result + (errorDescription?.hashCode() ?: 0)

        return result
    }
}
