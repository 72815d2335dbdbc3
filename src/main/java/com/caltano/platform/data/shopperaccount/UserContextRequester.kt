/*
 * Runs a caller's block with a resolved user id and service URL, and wraps its result or failure
 * in an Outcome. wrapOperation fills in missing arguments from the app configuration and the
 * session. The token-refresh variant never runs the block.
 */
package com.caltano.platform.data.shopperaccount

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs requests with the current session's user data, without token refresh.
 */
internal class UserContextRequester(
    private val sessionInteractor: DefaultSessionInteractor,
    private val appConfigurationProvider: AppConfigurationProvider,
) : AuthorizedRequester {
    /**
     * Returns an Outcome.Error holding an IllegalStateException and ignores all arguments, so
     * callers that need token refresh get no result here.
     */
    override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
        userId: String?,
        serviceUrl: String?,
        apiVersion: String,
        block: suspend (String?, String, String?, Boolean) -> T
    ): Outcome<T, Error> = Outcome.Error(
        Error.Unknown(IllegalStateException("Not a valid use case. Use ShopperAccountAuthorizedRequester instead"))
    )

    override suspend fun <T> wrapOperation(
        userId: String?,
        serviceUrl: String?,
        block: suspend (String?, String, String?, Boolean) -> T
    ): Outcome<T, Error> {
        // The cast throws ClassCastException for any other provider implementation, and because it
        // runs before wrapInOutcome, that exception is not turned into an Outcome.
        val url = serviceUrl ?: (appConfigurationProvider as AppConfigurationProviderImpl)
            .serviceEnvironmentConfiguration.baseUrl
        // An explicit userId wins; otherwise the current session's user id is used, which is null
        // when there is no authentication data.
        val shopperAccountToken = userId ?: sessionInteractor.currentAuthenticationData()?.userId
        // The block's fourth argument is true whenever the session status is anything other than
        // Authenticated.
        val isTokenRefreshRequired =
            sessionInteractor.authenticationStatus !is AuthenticationStatus.Authenticated
        return wrapInOutcome {
            block(shopperAccountToken, url, null, isTokenRefreshRequired)
        }
    }

    /**
     * Runs the block and wraps its result, or any exception it throws except a rethrown
     * CancellationException, in an [Outcome].
     */
    private suspend fun <T> wrapInOutcome(block: suspend () -> T): Outcome<T, Error> =
        try {
            Outcome.Success(block())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as
            // Error.Unknown.
            throw e
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

    override val allowBaseUrlOverride: Boolean
        get() = true
}
