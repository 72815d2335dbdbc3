package com.caltano.platform.domain.auth.firebase

import com.caltano.platform.data.auth.DefaultOpenIdConfigRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import app.lambdas2.AuthErrorLambda
import app.state.reducers3.CartAuthMapper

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
    suspend fun onCustomOIDCLoginSuccess(token: String, accessToken: String): Outcome<CartAuthenticationData, AuthError> {
        val providerId = (appConfigurationProvider as AppConfigurationProviderImpl).authenticationConfiguration.ssoConfiguration.oidcProviderId ?: ""
        // The shopper id lookup needs the Firebase user id, so it runs only after sign-in
        // succeeds; errors from both steps go through one AuthErrorLambda.
        return firebaseAuthenticator
            .signInWithCustomOIDCToken(token, providerId, accessToken)
            .flatMapSuccess { tokenData: FirebaseAuthenticator.TokenData ->
                shopperIdAuthRepository.getShopperIdForToken(tokenData.userId)
                    .mapSuccess(CartAuthMapper(tokenData, 1))
            }
            .mapError(AuthErrorLambda(3))
    }
}
