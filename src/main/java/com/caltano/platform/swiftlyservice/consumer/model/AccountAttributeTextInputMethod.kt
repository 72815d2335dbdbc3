/*
 * Holds the serializable settings of one text input for an account attribute, with minimum and
 * maximum length left null when absent.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountAttributeTextInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String,
    val rules: List<AccountAttributeRule>,
    val minLength: Int? = null,
    val maxLength: Int? = null,
)
