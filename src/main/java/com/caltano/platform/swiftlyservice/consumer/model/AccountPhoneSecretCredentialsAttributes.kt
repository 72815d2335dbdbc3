/*
 * Carries an optional loyaltyId and selectedStore, both null when absent from the input.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountPhoneSecretCredentialsAttributes(
    val loyaltyId: String? = null,
    val selectedStore: String? = null,
)
