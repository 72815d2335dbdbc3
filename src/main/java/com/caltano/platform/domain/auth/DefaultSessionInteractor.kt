/*
 * Keeps one observable authentication status for the shopper session and moves it through its
 * transitions: authenticate with a supplied token, refresh, go anonymous, clear, and set or clear
 * a token override. Most transitions go through attemptAuthentication, which publishes an
 * Authenticating status carrying the previous data, runs the check in the interactor's scope
 * context, then publishes the result. clearAuthentication publishes its result directly instead.
 * updateStatus is the only writer of the mutable flow, and it also tags the logger with the user
 * id. A stored, non-empty token override replaces the bearer token of whatever the session
 * repository returns.
 */
package com.caltano.platform.domain.auth

import android.webkit.WebStorage
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationRequest
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.util.AndroidWebViewManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.data.callbacks.ScopeFactory
import kotlin.time.Duration.Companion.hours

class DefaultSessionInteractor(
    coroutineDispatcher: CoroutineDispatcher,
    private val sessionRepository: ShopperAccountFirebaseSessionRepository,
    private val settingsRepository: DefaultSettingsRepository,
    private val swiftlyLogger: DefaultSwiftlyLogger,
    private val webViewManager: AndroidWebViewManager,
    private val clearableSet: Set<Clearable>,
) {

    /**
     * attemptAuthentication runs every check within this scope's coroutine context.
     */
    private val scope = ScopeFactory.createScope(coroutineDispatcher)

    /**
     * Stays Unauthenticated with NOT_INITIALIZED until the first transition publishes a new
     * status.
     */
    private val mutableStatusFlow = MutableStateFlow<AuthenticationStatus<ShopperAccountAuthenticationData>>(
        AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED),
    )

    val statusFlow: StateFlow<AuthenticationStatus<ShopperAccountAuthenticationData>> = mutableStatusFlow

    /**
     * Fetches session data, then applies any stored override to it. Both Anonymous and
     * Authenticated results become Authenticated, keeping their userId and expiration but using
     * the override as the bearer token.
     */
    private suspend fun getAuthResultWithTokenOverride(): AuthenticationResult<ShopperAccountAuthenticationData> {
        val authResult = sessionRepository.getAuthenticationData(forceRefresh = true)

        // A failed read of the override is treated the same as having no override.
        val tokenOverride: String? = settingsRepository.getTokenOverride().getOrNull()
        // For null or "", the repository result is returned unchanged, errors included.
        if (tokenOverride.isNullOrEmpty()) return authResult

        return when (authResult) {
            is AuthenticationResult.Anonymous -> AuthenticationResult.Authenticated(
                data = ShopperAccountAuthenticationData(
                    userId = authResult.data.userId,
                    bearerToken = tokenOverride,
                    expirationMs = authResult.data.expirationMs,
                ),
            )

            is AuthenticationResult.Authenticated -> AuthenticationResult.Authenticated(
                data = ShopperAccountAuthenticationData(
                    userId = authResult.data.userId,
                    bearerToken = tokenOverride,
                    expirationMs = authResult.data.expirationMs,
                ),
            )

            is AuthenticationResult.Error -> {
                // With an override, even a repository error yields Authenticated. It gets an empty
                // userId and an expiration of 2 hours, which is 7,200,000 ms.
                AuthenticationResult.Authenticated(
                    data = ShopperAccountAuthenticationData(
                        userId = "",
                        bearerToken = tokenOverride,
                        expirationMs = 2.hours.inWholeMilliseconds,
                    ),
                )
            }
        }
    }

    /**
     * The reason argument is used only for the Error branch and defaults to NO_AUTH_DATA.
     */
    private fun AuthenticationResult<ShopperAccountAuthenticationData>.toStatus(
        reason: UnauthenticatedReason = UnauthenticatedReason.NO_AUTH_DATA,
    ): AuthenticationStatus<ShopperAccountAuthenticationData> = when (this) {
        is AuthenticationResult.Anonymous -> AuthenticationStatus.Anonymous(data)
        is AuthenticationResult.Authenticated -> AuthenticationStatus.Authenticated(data)
        is AuthenticationResult.Error -> AuthenticationStatus.Unauthenticated(reason = reason)
    }

    /**
     * Never consults the repository or the override: the request fields become an Authenticated
     * status as they are, and attemptAuthentication publishes it.
     */
    suspend fun authenticate(
        request: ShopperAccountAuthenticationRequest,
    ): AuthenticationStatus<ShopperAccountAuthenticationData> {
        swiftlyLogger.breadcrumb("Auth authenticate()")
        return attemptAuthentication {
            AuthenticationResult.Authenticated(
                data = ShopperAccountAuthenticationData(
                    userId = request.shopperId,
                    bearerToken = request.token,
                    expirationMs = request.expirationMs,
                ),
            ).toStatus()
        }
    }

    /**
     * Attempts to authenticate the shopper. Marks the status as "Authenticating" while
     * [checkAuth] runs on the interactor's scope, then publishes its result.
     */
    private suspend fun attemptAuthentication(
        checkAuth: suspend () -> AuthenticationStatus<ShopperAccountAuthenticationData>,
    ) = withContext(scope.coroutineContext) {
        // Logs the status as it was before this transition starts.
        swiftlyLogger.breadcrumb("AuthAtt:${authenticationStatus.breadcrumbData}")
        // We want to keep the data object of the last status
        val data: ShopperAccountAuthenticationData? = statusFlow.value.let {
            // Only Unauthenticated drops the data, so observers keep seeing the prior user and
            // token while the check runs.
            when (it) {
                is AuthenticationStatus.Anonymous -> it.data
                is AuthenticationStatus.Authenticated -> it.data
                is AuthenticationStatus.Authenticating -> it.data
                else -> null
            }
        }
        // Published before checkAuth runs, so collectors see the in-progress state first.
        updateStatus(AuthenticationStatus.Authenticating(data = data))

        return@withContext checkAuth().also {
            // The check's result becomes the new status and is also returned to the caller.
            updateStatus(it)
        }
    }

    val authenticationStatus: AuthenticationStatus<ShopperAccountAuthenticationData> get() = statusFlow.value

    /**
     * Uses the same selection as attemptAuthentication, so data survives an in-progress
     * Authenticating state.
     */
    fun currentAuthenticationData(): ShopperAccountAuthenticationData? = when (val status = authenticationStatus) {
        is AuthenticationStatus.Anonymous -> status.data
        is AuthenticationStatus.Authenticated -> status.data
        is AuthenticationStatus.Authenticating -> status.data
        else -> null
    }

    suspend fun refreshAuthentication(): AuthenticationStatus<ShopperAccountAuthenticationData> {
        swiftlyLogger.breadcrumb("Auth refreshAuthentication()")
        return attemptAuthentication {
            // Any repository error is reported as Unauthenticated with REFRESH_ERROR.
            getAuthResultWithTokenOverride().toStatus(UnauthenticatedReason.REFRESH_ERROR)
        }
    }

    /**
     * Signs out of Firebase, deletes all WebStorage data and clears every Clearable. It then
     * publishes Unauthenticated with NO_AUTH_DATA directly, without an Authenticating step.
     */
    suspend fun clearAuthentication(): AuthenticationStatus<ShopperAccountAuthenticationData> {
        swiftlyLogger.breadcrumb("Auth clearAuthentication()")
        sessionRepository.firebaseAuthenticator.firebaseAuth.signOut()
        WebStorage.getInstance().deleteAllData()
        clearableSet.forEach { it.clear() }
        return AuthenticationStatus.Unauthenticated<ShopperAccountAuthenticationData>(
            reason = UnauthenticatedReason.NO_AUTH_DATA,
        ).also {
            updateStatus(it)
        }
    }

    suspend fun setAnonymous(): AuthenticationStatus<ShopperAccountAuthenticationData> {
        swiftlyLogger.breadcrumb("Auth setAnonymous()")
        return attemptAuthentication {
            // Because this runs inside attemptAuthentication, observers see Authenticating, then
            // Unauthenticated, then the final status.
            clearAuthentication()
            sessionRepository.setAnonymous()
            getAuthResultWithTokenOverride().also {
                // The verification id is reset after the fetch, whatever its result.
                settingsRepository.setAppCardLoginFlowVerificationId(verificationId = null)
            }.let { result ->
                if (result is AuthenticationResult.Error && result.error is Error.Unknown) {
                    result.toStatus(UnauthenticatedReason.UNKNOWN_ERROR)
                } else {
                    result.toStatus(UnauthenticatedReason.ANON_SHOPPER_API_ERROR)
                }
            }
        }
    }

    /**
     * The flow value is set before logging. Unauthenticated and Authenticating leave the logger's
     * user id as it was.
     */
    private fun updateStatus(newStatus: AuthenticationStatus<ShopperAccountAuthenticationData>) {
        mutableStatusFlow.value = newStatus
        swiftlyLogger.breadcrumb("AuthUp:${newStatus.breadcrumbData}")
        when (newStatus) {
            is AuthenticationStatus.Authenticated -> {
                swiftlyLogger.setUserId(newStatus.data.userId)
            }
            is AuthenticationStatus.Anonymous -> {
                swiftlyLogger.setUserId(newStatus.data.userId)
            }
            else -> Unit
        }
    }

    /**
     * A failed read returns null, just as a missing override does.
     */
    suspend fun getCurrentTokenOverride(): String? = settingsRepository.getTokenOverride().getOrNull()

    suspend fun setOverrideToken(tokenOverride: String): AuthenticationStatus<ShopperAccountAuthenticationData> {
        swiftlyLogger.breadcrumb("Auth setOverrideToken()")
        return attemptAuthentication {
            // Stored before the fetch so that getAuthResultWithTokenOverride picks up the new
            // token.
            settingsRepository.setTokenOverride(tokenOverride)
            getAuthResultWithTokenOverride().toStatus(reason = UnauthenticatedReason.REFRESH_ERROR)
        }
    }

    suspend fun clearOverrideToken(): AuthenticationStatus<ShopperAccountAuthenticationData> {
        swiftlyLogger.breadcrumb("Auth clearOverrideToken()")
        return attemptAuthentication {
            // Cleared before the fetch, so the result carries the repository's own token. Errors
            // become Unauthenticated with REFRESH_ERROR.
            settingsRepository.clearTokenOverride()
            getAuthResultWithTokenOverride().toStatus(reason = UnauthenticatedReason.REFRESH_ERROR)
        }
    }
}
