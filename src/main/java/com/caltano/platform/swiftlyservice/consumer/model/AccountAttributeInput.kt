package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Account attributes to write, each optional and null by default. dob is a kotlinx-datetime
 * LocalDate, which serializes as an ISO-8601 date string. Unlike the read type, this one carries a
 * password field.
 */
@Serializable
data class AccountAttributeInput(
    val givenName: String? = null,
    val surName: String? = null,
    val dob: LocalDate? = null,
    val phone: String? = null,
    val email: String? = null,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val optInEmail: Boolean? = null,
    val optInAccount: Boolean? = null,
    val optInOver21: Boolean? = null,
    val optInPush: Boolean? = null,
    val paypalEmail: String? = null,
    val venmoAccount: String? = null,
    val selectedStore: String? = null,
    val waysToShop: String? = null,
    val password: String? = null,
    val loyaltyId: String? = null,
)
