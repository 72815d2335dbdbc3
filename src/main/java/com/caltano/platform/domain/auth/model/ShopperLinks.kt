/*
 * Holds nine nullable strings, named for shopper actions; none has a default, so callers must pass
 * every one, even if only as null.
 */
package com.caltano.platform.domain.auth.model

data class ShopperLinks(
    val register: String?,
    val signIn: String?,
    val update: String?,
    val delete: String?,
    val startPhoneVerification: String?,
    val finishPhoneVerification: String?,
    val finishPhoneVerificationWithSelectedStore: String?,
    val finishPhoneVerificationWithLoyaltyId: String?,
    val metadata: String?,
)
