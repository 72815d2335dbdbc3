package com.caltano.platform.framework.data.network

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

interface AuthorizedRequester {
    val allowBaseUrlOverride: Boolean

    /**
     * The block gets the base URL and the tokens to use; didRefresh tells whether they replaced
     * the ones passed in.
     */
    suspend fun <T> wrapOperation(
        accessToken: String?,
        refreshToken: String?,
        block: suspend (baseUrl: String, newAccessToken: String?, newRefreshToken: String?, didRefresh: Boolean) -> T?,
    ): T?

    suspend fun <T : Any> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
        accessToken: String?,
        refreshToken: String?,
        baseUrl: String,
        block: suspend (baseUrl: String?, newAccessToken: String?, newRefreshToken: String?, didRefresh: Boolean) -> T,
    ): Outcome<T, Error>
}
