package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData

public sealed class AuthenticationStatus<out TAuthenticationData : ShopperAccountAuthenticationData> {
    /**
     * Typed with Nothing, so through out variance it fits AuthenticationStatus of any data type.
     */
    public data object Anonymous : AuthenticationStatus<Nothing>()
    public data class Unauthenticated(public val reason: Any?) :
        AuthenticationStatus<Nothing>()

    public data class Authenticating<out TAuthenticationData : ShopperAccountAuthenticationData>(
        public val authenticationData: TAuthenticationData?
    ) : AuthenticationStatus<TAuthenticationData>()

    public data class Authenticated<out TAuthenticationData : ShopperAccountAuthenticationData>(
        public val authenticationData: TAuthenticationData
    ) : AuthenticationStatus<TAuthenticationData>()

    // Short status summary: state marker, shortened user id and token, expiration
    public val breadcrumbData: String
        get() = when (this) {
            is Anonymous -> "?"
            is Unauthenticated -> "- null ${this.reason}"
            is Authenticating -> buildString {
                // Data may be null here, and StringBuilder then appends "null" for each part.
                // take(6) keeps at most six characters, e.g. "abcdef12" becomes "abcdef".
                append("@ "); append(this@AuthenticationStatus.authenticationData?.userId?.take(6)); append(" ")
                append(this@AuthenticationStatus.authenticationData?.bearerToken?.take(6)); append("  ")
                append(this@AuthenticationStatus.authenticationData?.expirationMs)
            }

            is Authenticated -> buildString {
                // Only the first six characters of id and token are written; shorter values are
                // written whole.
                append("+ "); append(this@AuthenticationStatus.authenticationData.userId.take(6)); append(" ")
                append(this@AuthenticationStatus.authenticationData.bearerToken.take(6)); append("  ")
                append(this@AuthenticationStatus.authenticationData.expirationMs)
            }
        }
}
