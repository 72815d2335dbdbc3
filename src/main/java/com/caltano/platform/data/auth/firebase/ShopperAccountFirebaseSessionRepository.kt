/*
 * Turns a token from the authenticator into a shopper session result. Each public method asks the
 * authenticator for token data and exchanges that token through shopperIdAuthRepository for a
 * shopper id. The token and the id travel together in one Outcome. An error Outcome becomes
 * AuthenticationResult.Error. A success Outcome builds ShopperAccountAuthenticationData from the
 * id, the token and its expiry. getAuthenticationData picks Anonymous or Authenticated from the
 * token's own flag, while setAnonymous requests a fresh anonymous token and always reports
 * Anonymous.
 */
package com.caltano.platform.data.auth.firebase

import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.domain.auth.AuthenticationResult
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.framework.outcome.Outcome

/**
 * Builds shopper account sessions from the tokens that the [firebaseAuthenticator] provides.
 */
class ShopperAccountFirebaseSessionRepository(
    internal val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    private val shopperIdAuthRepository: DefaultShopperIdAuthRepository,
    private val swiftlyLogger: DefaultSwiftlyLogger,
) {

    /**
     * Get the data that session is authenticated with.
     */
    suspend fun getAuthenticationData(
        forceRefresh: Boolean
    ): AuthenticationResult<ShopperAccountAuthenticationData> {

        // The first flatMap lambda runs only when token data arrives, and the second only when the
        // authenticator fails. toError maps credential, SMS and refresh failures to Unauthorized,
        // network and too-many-requests failures to Network, and the rest to Unknown.
        val firebaseTokenDetailsPairResult: Outcome<Pair<FirebaseAuthenticator.TokenData, String>, Error> =
            firebaseAuthenticator.getTokenData(
                forceRefresh = forceRefresh
            )
                .flatMap(
                    { tokenData ->
                        val shopperIdOutcome: Outcome<String, Error> =
                            shopperIdAuthRepository
                                .getShopperIdForToken(bryt = tokenData.token).mapSuccess { it.shopperId }

                        // The token data is paired with the shopper id so both reach the result
                        // builder below. A failed shopper-id lookup is already a platform Error
                        // and passes through unmapped.
                        shopperIdOutcome
                            .mapSuccess { shopperId -> tokenData to shopperId }
                            .mapError { error ->
                                swiftlyLogger.log(TelemetryLogger.Severity.ERROR, "Unable to get shopper id for token: $error", emptyMap(), null)
                                // The same error is returned after logging, so logging is only a
                                // side effect and the failure still ends as
                                // AuthenticationResult.Error.
                                error
                            }
                    },
                    { error -> Outcome.Error(error.toError()) }
                )

        // Both failure sources, the authenticator and the shopper-id lookup, arrive here as
        // Outcome.Error and cannot be told apart by the caller.
        return when (firebaseTokenDetailsPairResult) {
            is Outcome.Error -> {
                val error: Error = firebaseTokenDetailsPairResult.error
                AuthenticationResult.Error(
                    error = error
                )
            }

            is Outcome.Success -> {
                val pair = firebaseTokenDetailsPairResult.value
                val tokenData = pair.first
                val shopperId = pair.second
                // userId is the looked-up shopper id, not a value read from the token, and
                // expiresOn is copied unchanged into expirationMs.
                val data = ShopperAccountAuthenticationData(
                    userId = shopperId,
                    bearerToken = tokenData.token,
                    expirationMs = tokenData.expiresOn
                )
                // Only isAnonymous decides the variant, and both variants carry identical data.
                // For example, an anonymous token with shopper id s1 yields Anonymous holding s1.
                if (tokenData.isAnonymous) {
                    AuthenticationResult.Anonymous(data)
                } else {
                    AuthenticationResult.Authenticated(data)
                }
            }
        }
    }

    /**
     * Setup the shopper account to be anonymous.
     */
    suspend fun setAnonymous(
    ): AuthenticationResult<ShopperAccountAuthenticationData> {

        // forceRefresh is fixed to true here, whatever state the session is in. Unlike
        // getAuthenticationData, a failed shopper-id lookup is not logged on this path.
        val firebaseTokenDetailsPairResult: Outcome<Pair<FirebaseAuthenticator.TokenData, String>, Error> =
            firebaseAuthenticator.getAnonymousToken(forceRefresh = true)
                .flatMap(
                    { tokenData ->
                        val shopperIdOutcome: Outcome<String, Error> =
                            shopperIdAuthRepository
                                .getShopperIdForToken(bryt = tokenData.token).mapSuccess { it.shopperId }

                        shopperIdOutcome
                            .mapSuccess { shopperId -> tokenData to shopperId }
                    },
                    { error -> Outcome.Error(error.toError()) }
                )

        // Conversion mirrors getAuthenticationData, except that the success branch has no
        // anonymity check.
        return when (firebaseTokenDetailsPairResult) {
            is Outcome.Error -> {
                val error: Error = firebaseTokenDetailsPairResult.error
                AuthenticationResult.Error(
                    error = error
                )
            }

            is Outcome.Success -> {
                val pair = firebaseTokenDetailsPairResult.value
                val tokenData = pair.first
                val shopperId = pair.second
                val data = ShopperAccountAuthenticationData(
                    userId = shopperId,
                    bearerToken = tokenData.token,
                    expirationMs = tokenData.expiresOn
                )
                // Anonymous is returned without reading tokenData.isAnonymous, so the result
                // relies on getAnonymousToken having produced an anonymous token.
                AuthenticationResult.Anonymous(
                    data = data
                )
            }
        }
    }

    /**
     * Maps a Firebase authenticator error to a platform error.
     */
    private fun FirebaseAuthenticator.FirebaseAuthenticatorError.toError(): Error = when (this) {
        is FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidCredentialsException,
        is FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidPhoneNumber,
        is FirebaseAuthenticator.FirebaseAuthenticatorError.ExpiredSMSCode,
        is FirebaseAuthenticator.FirebaseAuthenticatorError.InvalidSMSCode,
        is FirebaseAuthenticator.FirebaseAuthenticatorError.RefreshTokenFailed -> Error.Unauthorized

        is FirebaseAuthenticator.FirebaseAuthenticatorError.NetworkException,
        is FirebaseAuthenticator.FirebaseAuthenticatorError.TooManyRequestsException -> Error.Network

        is FirebaseAuthenticator.FirebaseAuthenticatorError.ActivityNotFound ->
            Error.Unknown(IllegalStateException("Activity not found"))

        is FirebaseAuthenticator.FirebaseAuthenticatorError.Unknown -> Error.Unknown(this.exception)
    }
}
