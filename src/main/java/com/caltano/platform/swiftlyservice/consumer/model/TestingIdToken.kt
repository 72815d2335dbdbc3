/*
 * Wraps one required idToken string; decoding fails when the field is missing.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class TestingIdToken(
    val idToken: String
)
