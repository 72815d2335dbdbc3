package com.caltano.platform.domain.auth.model

import kotlinx.datetime.LocalDate

/**
 * Every field is nullable, but only password, the two loyalty ids and avatarId default to null, so
 * waysToShop must still be passed.
 */
data class ShopperAttributes(
    val givenName: String?,
    val surName: String?,
    val dob: LocalDate?,
    val phone: String?,
    val email: String?,
    val zipCode: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val optInAccount: Boolean?,
    val optInEmail: Boolean?,
    val optInPush: Boolean?,
    val selectedStore: String?,
    val optInOver21: Boolean?,
    val paypalEmail: String?,
    val venmoAccount: String?,
    val password: String? = null,
    val loyaltyId: String? = null,
    val loyaltyAlternateId: String? = null,
    val waysToShop: String?,
    val avatarId: String? = null,
)
