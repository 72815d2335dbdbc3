/*
 * Serializable settings for an email account-attribute input: its title, registration usage,
 * update mutability and error hint text.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountAttributeEmailInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String
)
