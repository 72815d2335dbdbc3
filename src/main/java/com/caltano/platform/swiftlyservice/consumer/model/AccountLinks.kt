/*
 * Holds an account's optional links, each decoded as an AccountLinksRegister that wraps one href.
 * Every property defaults to null, so kotlinx.serialization treats each link as optional and
 * leaves it null when the key is absent.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountLinks(
    val register: AccountLinksRegister? = null,
    val signIn: AccountLinksRegister? = null,
    val update: AccountLinksRegister? = null,
    val delete: AccountLinksRegister? = null,
    val startPhoneVerification: AccountLinksRegister? = null,
    val finishPhoneVerification: AccountLinksRegister? = null,
    val finishPhoneVerificationWithSelectedStore: AccountLinksRegister? = null,
    val finishPhoneVerificationWithLoyaltyId: AccountLinksRegister? = null,
    val metadata: AccountLinksRegister? = null,
)
