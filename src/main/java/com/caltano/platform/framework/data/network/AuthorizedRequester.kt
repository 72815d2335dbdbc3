package com.caltano.platform.framework.data.network

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

interface AuthorizedRequester {
    val allowBaseUrlOverride: Boolean

    /**
     * The block gets the name to log (or the user id), the base URL, the bearer token and whether
     * the request is anonymous.
     */
    suspend fun <T> wrapOperation(
        name: String?,
        customBaseUrl: String?,
        block: suspend (String?, String, String?, Boolean) -> T,
    ): Outcome<T, Error>

    suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
        name: String?,
        customBaseUrl: String?,
        cacheTag: String,
        block: suspend (String?, String, String?, Boolean) -> T,
    ): Outcome<T, Error>
}
