/*
 * Serializable settings for a lookup account-attribute input, holding the same four fields as the
 * email input method.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountAttributeLookupInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String
)
