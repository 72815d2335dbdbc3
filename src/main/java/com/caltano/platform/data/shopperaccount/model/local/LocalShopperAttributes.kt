/*
 * Holds the shopper's profile, opt-ins, payment handles and store choice in the form they are
 * serialized on the device.
 */
package com.caltano.platform.data.shopperaccount.model.local

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every attribute is nullable, so a stored account may lack any of them; dob is a kotlinx
 * LocalDate, which its default serializer writes as ISO text.
 */
@Serializable
data class LocalShopperAttributes(
    val givenName: String?,
    val surName: String?,
    val dob: LocalDate?,
    val phone: String?,
    val email: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val optInOver21: Boolean?,
    val optInEmail: Boolean?,
    val optInPush: Boolean?,
    val optInAccount: Boolean?,
    val paypalEmail: String?,
    val venmoAccount: String?,
    val selectedStore: String?,
    val loyaltyId: String?,
    val loyaltyAlternateId: String?,
    val waysToShop: String?,
)
