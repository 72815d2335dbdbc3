/*
 * Wraps the account attributes metadata; decoding fails if attributes is missing.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountMetadata(
    val attributes: AccountAttributesMetadata,
)
