/*
 * Serializable error payload with a required message; expected content type and extra string
 * details default to null.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val message: String,
    val expectedContentType: ContentType? = null,
    val info: Map<String, String>? = null
)
