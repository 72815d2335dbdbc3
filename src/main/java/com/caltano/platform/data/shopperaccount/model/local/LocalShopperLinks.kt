package com.caltano.platform.data.shopperaccount.model.local

import kotlinx.serialization.Serializable

/** Each link's href; an absent link is null. */
@Serializable
data class LocalShopperLinks(
    val metadata: String?,
    val register: String?,
    val signIn: String?,
    val startPhoneVerification: String?,
    val finishPhoneVerification: String?,
    val finishPhoneVerificationWithSelectedStore: String?,
    val finishPhoneVerificationWithLoyaltyId: String?,
    val update: String?,
    val delete: String?,
)
