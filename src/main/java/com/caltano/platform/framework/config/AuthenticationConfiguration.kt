/*
 * Holds authentication settings as a kotlinx-serializable data class. Every property has a
 * default, so a decoded payload may omit any field. The button options field is encoded through
 * its own custom serializer.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AnonymousScreenButtonOptionsSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationConfiguration(
    val forceReloadShopperAccount: Boolean = false,
    val authenticationMode: AuthenticationMode = AuthenticationMode.Authoritative,
    val phoneAuthConfiguration: PhoneAuthConfiguration = PhoneAuthConfiguration(PhoneAuthType.Default),
    val welcomeCarouselPageCount: Int = 3,
    val shouldUpdateAccountForAnonymous: Boolean = true,
    val ssoConfiguration: SsoConfiguration = SsoConfiguration(),
    val linkLoyaltyIdConfiguration: LinkLoyaltyIdConfiguration = LinkLoyaltyIdConfiguration(),
    @Serializable(with = AnonymousScreenButtonOptionsSerializer::class)
    val anonymousScreenButtonOptions: AnonymousScreenButtonOptions = AnonymousScreenButtonOptions.SignInOnly
) {
    companion object {
        /**
         * Builds an instance with every property at its declared default, such as
         * welcomeCarouselPageCount of 3 and anonymousScreenButtonOptions of SignInOnly.
         */
        fun default(): AuthenticationConfiguration = AuthenticationConfiguration()
    }
}
