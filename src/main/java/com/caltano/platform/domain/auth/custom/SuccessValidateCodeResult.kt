/*
 * ValidateCodeResult variant holding a Firebase custom token plus the shopper ID.
 */
package com.caltano.platform.domain.auth.custom

data class SuccessValidateCodeResult(
    val firebaseCustomToken: String,
    val shopperId: String
) : ValidateCodeResult
