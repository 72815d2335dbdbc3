/*
 * Serializable error body pairing an error code string with its message text.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseBody(
    val errorCode: String,
    val errorMessage: String
)
