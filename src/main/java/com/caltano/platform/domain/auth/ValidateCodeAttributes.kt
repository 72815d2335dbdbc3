/*
 * Two optional string attributes; either may be omitted and stays null.
 */
package com.caltano.platform.domain.auth

data class ValidateCodeAttributes(
    val loyaltyId: String? = null,
    val selectedStore: String? = null
)
