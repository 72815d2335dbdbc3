package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Account attributes as read back. id is required, and every other field is nullable and defaults
 * to null when missing. Compared with the input type, it has no password but adds
 * loyaltyAlternateId.
 */
@Serializable
data class AccountAttributes(
    val id: String,
    val givenName: String? = null,
    val surName: String? = null,
    val dob: LocalDate? = null,
    val phone: String? = null,
    val email: String? = null,
    val zipCode: String? = null,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val optInAccount: Boolean? = null,
    val optInEmail: Boolean? = null,
    val optInPush: Boolean? = null,
    val selectedStore: String? = null,
    val optInOver21: Boolean? = null,
    val paypalEmail: String? = null,
    val venmoAccount: String? = null,
    val loyaltyId: String? = null,
    val loyaltyAlternateId: String? = null,
    val waysToShop: String? = null,
)
