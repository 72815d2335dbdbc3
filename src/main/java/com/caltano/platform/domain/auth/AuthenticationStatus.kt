/*
 * Models the states of a shopper session: anonymous, unauthenticated with a reason, authenticating
 * with optional data, or authenticated. Each state renders a short breadcrumb string built from
 * its own data.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData

public sealed class AuthenticationStatus<out TAuthenticationData : ShopperAccountAuthenticationData> {
    public data class Anonymous<out TAuthenticationData : ShopperAccountAuthenticationData>(
        public val data: TAuthenticationData
    ) : AuthenticationStatus<TAuthenticationData>()

    public data class Unauthenticated<out TAuthenticationData : ShopperAccountAuthenticationData>(
        public val reason: UnauthenticatedReason
    ) : AuthenticationStatus<TAuthenticationData>()

    public data class Authenticating<out TAuthenticationData : ShopperAccountAuthenticationData>(
        public val data: TAuthenticationData?
    ) : AuthenticationStatus<TAuthenticationData>()

    public data class Authenticated<out TAuthenticationData : ShopperAccountAuthenticationData>(
        public val data: TAuthenticationData
    ) : AuthenticationStatus<TAuthenticationData>()

    // Short status summary: state marker, shortened user id and token, expiration
    public val breadcrumbData: String
        get() = when (this) {
            is Anonymous -> "?"
            is Unauthenticated -> "- null $reason"
            is Authenticating -> buildString {
                // Data may be null while authenticating. The safe calls then append the text null
                // for each field, giving "@ null null  null".
                append("@ "); append(data?.userId?.take(6)); append(" ")
                append(data?.bearerToken?.take(6)); append("  ")
                append(data?.expirationMs)
            }

            is Authenticated -> buildString {
                // take(6) keeps at most six characters, so a user id "abcdef123" shows as
                // "abcdef". Shorter ids and tokens show whole. The expiration follows after two
                // spaces.
                append("+ "); append(data.userId.take(6)); append(" ")
                append(data.bearerToken.take(6)); append("  ")
                append(data.expirationMs)
            }
        }
}
