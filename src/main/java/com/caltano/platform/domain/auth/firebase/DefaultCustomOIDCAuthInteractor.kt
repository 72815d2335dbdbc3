package com.caltano.platform.domain.auth.firebase

import com.caltano.platform.data.auth.DefaultOpenIdConfigRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.domain.auth.PhoneAuthInteractor.AuthenticatedTokenData
import com.caltano.platform.framework.errors.Error

/**
 * Signs in with a custom OIDC token through the [firebaseAuthenticator] and resolves the shopper id
 * of the resulting token through the [shopperIdAuthRepository].
 */
class DefaultCustomOIDCAuthInteractor(
    private val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    private val shopperIdAuthRepository: DefaultShopperIdAuthRepository,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val openIdConfigRepository: DefaultOpenIdConfigRepository
) {

    /**
     * Signs in with the custom OIDC token, then looks up the shopper id for the signed-in Firebase
     * user.
     */
    suspend fun onCustomOIDCLoginSuccess(token: String, accessToken: String): Outcome<AuthenticatedTokenData, Error> {
        val providerId = (appConfigurationProvider as AppConfigurationProviderImpl).authenticationConfiguration.ssoConfiguration.oidcProviderId ?: ""
        // The shopper id lookup needs the Firebase token, so it runs only after sign-in
        // succeeds; errors from both steps become one Error.Unknown.
        return firebaseAuthenticator
            .signInWithCustomOIDCToken(token, providerId, accessToken)
            .mapError { customTokenError() }
            .flatMapSuccess { tokenData: FirebaseAuthenticator.TokenData ->
                shopperIdAuthRepository.getShopperIdForToken(tokenData.token)
                    .mapSuccess { AuthenticatedTokenData(tokenData.token, it.shopperId, tokenData.expiresOn) }
                    .mapError { customTokenError() }
            }
    }

    private fun customTokenError(): Error = Error.Unknown(IllegalStateException("Failed to sign in with custom token"))
}
