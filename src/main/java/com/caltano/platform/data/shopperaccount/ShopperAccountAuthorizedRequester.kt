/*
 * Runs network calls for shopper-account sessions. It waits for a settled authentication status
 * from the session interactor, takes a bearer token and an anonymous flag from that status, and
 * passes them with a base URL to the caller's block. The block's result, or any exception it
 * throws, is wrapped in an Outcome. wrapOperation still runs the block without a token when no
 * session is usable, while wrapAuthorizedOperation returns Error.Unauthorized instead. The
 * authorized-only variant retries once after an Unauthorized error, refreshing the session through
 * a deduplicator that this instance shares across its callers.
 */
package com.caltano.platform.data.shopperaccount

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.data.network.handleDataError
import com.caltano.platform.framework.deduplicator.Deduplicator
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.coroutines.cancellation.CancellationException

internal class ShopperAccountAuthorizedRequester(
    coroutineDispatcher: CoroutineDispatcher,
    private val sessionInteractor: DefaultSessionInteractor,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val errorHandler: ErrorHandler,
) : AuthorizedRequester {
    /**
     * Used only by the refresh-and-wait step of the retry path, and always with the same key.
     */
    private val deduplicator = Deduplicator<Any>(coroutineDispatcher)

    private fun isExpired(data: ShopperAccountAuthenticationData): Boolean {
        // Converting to UTC local time and back gives the same instant, so now is plain epoch
        // milliseconds.
        val now = Clock.System.now()
            .toLocalDateTime(TimeZone.UTC)
            .toInstant(TimeZone.UTC)
            .toEpochMilliseconds()
        // The comparison is strict, so expirationMs 1000 against now 1000 is not expired, while
        // now 1001 is.
        return data.expirationMs < now
    }

    private suspend fun refreshAuthDataIfNeeded(
        authData: ShopperAccountAuthenticationData
    ): ShopperAccountAuthenticationData {
        if (!isExpired(authData)) return authData
        // If the refresh yields Authenticating or Unauthenticated, the stale data is returned, and
        // the block still gets the expired token.
        return when (val newAuthStatus = sessionInteractor.refreshAuthentication()) {
            is AuthenticationStatus.Authenticated -> newAuthStatus.data
            is AuthenticationStatus.Anonymous -> newAuthStatus.data
            else -> authData
        }
    }

    /**
     * The wrap methods here still use customBaseUrl whenever it is non-null, whatever this
     * reports.
     */
    override val allowBaseUrlOverride: Boolean
        get() = false

    override suspend fun <T> wrapOperation(
        name: String?,
        customBaseUrl: String?,
        block: suspend (String?, String, String?, Boolean) -> T
    ): Outcome<T, Error> {
        // A non-null customBaseUrl wins; otherwise the configured environment base URL is used.
        val baseUrl = customBaseUrl ?: appConfigurationProvider.serviceEnvironmentConfiguration.baseUrl

        // With skipping allowed, an Authenticating status with expired data passes through
        // unchanged and is handled below.
        return when (val authStatus = waitForAuthenticationStatus(allowSkipAuthenticatingState = true)) {
            is AuthenticationStatus.Authenticated -> wrapInOutcome {
                val newAuthData = refreshAuthDataIfNeeded(authStatus.data)
                // An explicit name takes precedence over the user id as the label handed to the
                // block.
                val loggableToken = name ?: newAuthData.userId
                // the 'false' here refers to whether the request is anonymous from the perspective of the server receiving the request
                block(loggableToken, baseUrl, newAuthData.bearerToken, false)

            }

            is AuthenticationStatus.Anonymous -> wrapInOutcome {
                val newAuthData = refreshAuthDataIfNeeded(authStatus.data)
                val loggableToken = name ?: newAuthData.userId
                // the 'true' here refers to whether the request is anonymous from the perspective of the server receiving the request
                block(loggableToken, baseUrl, newAuthData.bearerToken, true)
            }

            is AuthenticationStatus.Authenticating -> {
                val authData = authStatus.data

                // A mid-authentication status with no data or expired data never blocks the call;
                // it runs with no token and the anonymous flag set.
                if (authData == null || isExpired(authData)) {
                    // make an anonymous request
                    return wrapInOutcome { block(name, baseUrl, null, true) }
                }

                wrapInOutcome {
                    // The token from the in-progress session is used as is, and an empty token
                    // marks the request anonymous.
                    block(
                        name ?: authData.userId,
                        baseUrl,
                        authData.bearerToken,
                        authData.bearerToken.isEmpty()
                    )
                }
            }

            is AuthenticationStatus.Unauthenticated -> {
                // Runs without a token but with the anonymous flag false, unlike the
                // Authenticating fallback above.
                wrapInOutcome { block(name, baseUrl, null, false) }
            }
        }
    }

    private suspend fun waitForAuthenticationStatus(
        allowSkipAuthenticatingState: Boolean
    ): AuthenticationStatus<ShopperAccountAuthenticationData> {
        return try {
            // The wait lasts at most 10000 ms. Authenticating statuses without data are skipped,
            // so the first status that has data, or any other kind of status, ends the wait.
            withTimeout(10000) {
                sessionInteractor.statusFlow
                    .filterNot { it is AuthenticationStatus.Authenticating && it.data == null }
                    .map { status ->
                        // without skipping, an authenticating state whose data has expired counts as unauthenticated
                        val authData = (status as? AuthenticationStatus.Authenticating)?.data
                        // For example, an Authenticating status whose expirationMs is already past
                        // becomes Unauthenticated when skipping is off, but is returned as is when
                        // skipping is on.
                        if (!allowSkipAuthenticatingState && authData != null && isExpired(authData)) {
                            AuthenticationStatus.Unauthenticated<ShopperAccountAuthenticationData>(UnauthenticatedReason.NO_AUTH_DATA)
                        } else {
                            status
                        }
                    }
                    .first()
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is reported as Unauthenticated with NO_AUTH_DATA rather than thrown.
            AuthenticationStatus.Unauthenticated<ShopperAccountAuthenticationData>(UnauthenticatedReason.NO_AUTH_DATA)
        }
    }

    /**
     * Any Exception thrown by the block, except CancellationException, which is rethrown, becomes
     * Error.Unknown carrying that throwable.
     */
    private suspend fun <T> wrapInOutcome(block: suspend () -> T): Outcome<T, Error> = try {
        Outcome.Success(block.invoke())
    } catch (e: CancellationException) {
        // Without this rethrow, the general Exception catch below would turn coroutine
        // cancellation into an Error result.
        throw e
    } catch (e: Exception) {
        Outcome.Error(Error.Unknown(e))
    }

    override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
        name: String?,
        customBaseUrl: String?,
        cacheTag: String,
        block: suspend (String?, String, String?, Boolean) -> T
    ): Outcome<T, Error> {
        val baseUrl = customBaseUrl ?: appConfigurationProvider.serviceEnvironmentConfiguration.baseUrl

        // The first attempt's result passes through handleDataError before the Unauthorized check.
        return wrapAuthorizedOperation(name = name, customBaseUrl = baseUrl, block = block)
            .handleDataError(errorHandler)
            .flatMapError { error ->
                logger.v { "Authorized Only Request token refresh and retry" }

                // Only Unauthorized triggers a retry, and there is exactly one; the retry's
                // Outcome is returned without going through handleDataError again.
                if (error is Error.Unauthorized) {
                    // refresh the auth token
                    val statusBeforeRetry = deduplicator.execute("") {
                        // The value returned by the refresh is ignored, and the status is read
                        // afresh from the flow below.
                        sessionInteractor.refreshAuthentication()
                        // Skipping is off here, so a session still authenticating with an expired
                        // token counts as Unauthenticated and stops the retry.
                        waitForAuthenticationStatus(allowSkipAuthenticatingState = false)
                    }

                    if (statusBeforeRetry is AuthenticationStatus.Unauthenticated<*>) {
                        logger.v { "Authorized Only Request failed to obtain a new valid auth token" }
                        // The request is not rerun when no usable session came back.
                        return@flatMapError Outcome.Error(Error.Unauthorized)
                    }

                    wrapAuthorizedOperation(name = name, customBaseUrl = baseUrl, block = block)
                } else {
                    // return the error from the original request
                    Outcome.Error(error)
                }
            }
    }

    /**
     * Follows the same resolution as wrapOperation, but refuses with Error.Unauthorized instead of
     * sending tokenless requests.
     */
    suspend fun <T> wrapAuthorizedOperation(
        name: String?,
        customBaseUrl: String?,
        block: suspend (String?, String, String?, Boolean) -> T
    ): Outcome<T, Error> {
        val baseUrl = customBaseUrl ?: appConfigurationProvider.serviceEnvironmentConfiguration.baseUrl

        // wait for deterministic auth status, then run the operation

        // wait for unauthenticated and authenticated state to resolve
        return when (val authStatus = waitForAuthenticationStatus(allowSkipAuthenticatingState = true)) {
            is AuthenticationStatus.Authenticated -> wrapInOutcome {
                // An expired token is refreshed before use, as in wrapOperation.
                val newAuthData = refreshAuthDataIfNeeded(authStatus.data)
                val loggableToken = name ?: newAuthData.userId
                logger.d("wrap authorized operation authenticated")
                // the 'false' here refers to whether the request is anonymous from the perspective of the server receiving the request
                block(loggableToken, baseUrl, newAuthData.bearerToken, false)
            }

            is AuthenticationStatus.Anonymous -> wrapInOutcome {
                val newAuthData = refreshAuthDataIfNeeded(authStatus.data)
                val loggableToken = name ?: newAuthData.userId
                logger.d("wrap authorized operation anonymous")
                // the 'true' here refers to whether the request is anonymous from the perspective of the server receiving the request
                block(loggableToken, baseUrl, newAuthData.bearerToken, true)
            }

            is AuthenticationStatus.Authenticating -> {
                logger.d("wrap authorized operation authenticating")

                val authData = authStatus.data

                // Missing or expired data fails fast with Unauthorized instead of sending an
                // anonymous request.
                if (authData == null || isExpired(authData)) {
                    return Outcome.Error(Error.Unauthorized)
                }

                wrapInOutcome {
                    block(
                        name ?: authData.userId,
                        baseUrl,
                        authData.bearerToken,
                        authData.bearerToken.isEmpty()
                    )
                }
            }

            is AuthenticationStatus.Unauthenticated -> {
                // No block call is made, so an unauthenticated session never reaches the server
                // through this path.
                Outcome.Error(Error.Unauthorized)
            }
        }
    }
}
