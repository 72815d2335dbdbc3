package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData

public sealed class AuthenticationResult<out TAuthenticationData : ShopperAccountAuthenticationData, out TError> {

    /**
     * TAuthenticationData is never stored; it only lets Error match any AuthenticationResult type.
     */
    public data class Error<out TAuthenticationData : ShopperAccountAuthenticationData, out TError>(public val error: TError) :
        AuthenticationResult<TAuthenticationData, TError>()
}
