package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

/**
 * Per-attribute input metadata: each account field maps to an input-method type of its kind (text,
 * date, email, phone, password or boolean). Every field is required, so decoding fails when any
 * one is missing. There are no entries for paypalEmail, venmoAccount, selectedStore or waysToShop.
 */
@Serializable
data class AccountAttributesMetadata(
    val loyaltyId: AccountAttributeTextInputMethod,
    val givenName: AccountAttributeTextInputMethod,
    val surName: AccountAttributeTextInputMethod,
    val dob: AccountAttributeDateInputMethod,
    val email: AccountAttributeEmailInputMethod,
    val phone: AccountAttributePhoneInputMethod,
    val password: AccountAttributePasswordInputMethod,
    val street: AccountAttributeTextInputMethod,
    val city: AccountAttributeTextInputMethod,
    val state: AccountAttributeTextInputMethod,
    val zipCode: AccountAttributeTextInputMethod,
    val optInEmail: AccountAttributeBooleanInputMethod,
    val optInAccount: AccountAttributeBooleanInputMethod,
    val optInPush: AccountAttributeBooleanInputMethod,
    val optInOver21: AccountAttributeBooleanInputMethod,
)
