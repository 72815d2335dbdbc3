package com.caltano.platform.data.auth

/**
 * The OpenID configuration source of the custom OIDC sign-in: it reads the provider's discovery
 * document through [remoteDatasource].
 */
class DefaultOpenIdConfigRepository internal constructor(
    private val remoteDatasource: DefaultOpenIdConfigRemoteDatasource,
)
