package com.caltano.platform.feature.priretix.presentation.savedaddresses

/** The delivery address form's fields, in the order they are shown; a field's id is its name. */
enum class UserAddressTextInputTag {
    ADDRESS_ALIAS,
    ADDRESS,
    CITY,
    STATE,
    POSTAL_CODE,
}
