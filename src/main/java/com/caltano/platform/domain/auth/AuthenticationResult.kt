package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData

/** What the session repository got: a signed-in or anonymous session, or the error that stopped it. */
public sealed class AuthenticationResult<out TAuthenticationData : ShopperAccountAuthenticationData> {
    public data class Anonymous<out TAuthenticationData : ShopperAccountAuthenticationData>(public val data: TAuthenticationData) :
        AuthenticationResult<TAuthenticationData>()

    public data class Authenticated<out TAuthenticationData : ShopperAccountAuthenticationData>(public val data: TAuthenticationData) :
        AuthenticationResult<TAuthenticationData>()

    public data class Error(public val error: com.caltano.platform.framework.errors.Error) :
        AuthenticationResult<Nothing>()
}
