/*
 * Exception carrying an HTTP status, an optional parsed error model and the raw body.
 */
package com.caltano.platform.net.client.error

data class ErrorResponseThrowable(
    val errorResponse: ErrorResponseModel?,
    val httpStatusCode: Int,
    val body: String? = null
) : Exception()
