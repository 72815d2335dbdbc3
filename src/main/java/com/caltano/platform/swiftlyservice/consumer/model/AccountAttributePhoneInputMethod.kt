/*
 * Serializable record pairing a phone input's title and error hint with its registration-usage and
 * update-mutability settings.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountAttributePhoneInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String,
)
