/*
 * Serializable description of a boolean account attribute: title, registration and update rules,
 * error hint and links.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

/**
 * defaultValue has a default of null, so decoded input may leave it out.
 */
@Serializable
data class AccountAttributeBooleanInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String,
    val links: List<HalLink>,
    val defaultValue: Boolean? = null
)
