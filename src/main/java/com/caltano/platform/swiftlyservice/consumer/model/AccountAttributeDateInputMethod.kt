/*
 * Holds a serializable date-entry field definition: its title, registration and update usage, an
 * error hint, and bounding dates.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Nothing here checks that min is not after max; the constructor accepts any pair.
 */
@Serializable
public data class AccountAttributeDateInputMethod(
    val title: String,
    val registrationUsage: AccountAttributeUsage,
    val updateUsage: AccountAttributeMutability,
    val errorHint: String,
    val min: LocalDate,
    val max: LocalDate
)
