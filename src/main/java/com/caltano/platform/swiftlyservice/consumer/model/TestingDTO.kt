/*
 * Holds phone and refresh token; idToken is optional, defaulting to null.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class TestingDTO(
    val phone: String,
    val refreshToken: String,
    val idToken: String? = null
)
