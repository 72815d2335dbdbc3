package com.caltano.platform.domain.auth.model

import com.caltano.platform.domain.auth.AuthenticationStatus

/**
 * [ShopperAccount] together with its [AuthenticationStatus].
 */
data class ShopperAccountWithAuthInfo(
    val shopperAccount: ShopperAccount?,
    val authStatus: AuthenticationStatus<ShopperAccountAuthenticationData>?,
)
