/*
 * Exception carrying the HTTP status code and an optional parsed error body.
 */
package com.caltano.platform.net.client.error

data class SwiftlyErrorThrowable(
    val httpStatusCode: Int,
    val swiftlyError: SwiftlyErrorResponseModel?
) : Exception()
