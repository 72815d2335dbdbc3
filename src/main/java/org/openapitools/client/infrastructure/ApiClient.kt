/*
 * Provides a base class for generated API clients that turns a RequestConfig into an HTTP call and
 * returns an Outcome. request builds a suspend operation that picks the base URL, merges identity
 * headers through buildHeaders and calls sendRequest, which fills a SwiftlyRequestBuilder through
 * configureRequest. When an AuthorizedRequester is set, that requester runs the operation and
 * supplies the user id, base URL, fallback name and anonymous flag. Without one, the call runs
 * directly against baseUrlOverride as an anonymous request. Every result then passes through
 * handleDataError with the injected ErrorHandler.
 */
package org.openapitools.client.infrastructure

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.data.network.handleDataError
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.HttpMethod
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.util.logger
import kotlin.coroutines.cancellation.CancellationException

/**
 * The constructor fixes behaviour for every call made by this client: whether Accept is forced to
 * HAL JSON, whether token refresh is used, and whether a base URL override exists.
 */
abstract class ApiClient(
    internal val authorizedRequester: AuthorizedRequester?,
    private val httpClient: SwiftlyHttpClient,
    private val forceAcceptHalJson: Boolean,
    private val errorHandler: ErrorHandler,
    private val baseUrlOverride: String?,
    private val retryOnUnauthorized: Boolean
) {
    companion object {
        private const val USER_ID_HEADER = "X-Swiftly-User-Id"
        private const val ANONYMOUS_HEADER = "X-Swiftly-Anonymous"
    }

    /**
     * Fills the builder in place: method, headers, optional JSON body, path segments, query
     * parameters and upload progress listener.
     */
    private fun configureRequest(
        method: RequestMethod,
        body: Any?,
        path: String,
        queryParams: Map<String, List<String>>,
        progressCallback: ((progressBytes: Long, totalBytes: Long) -> Unit)?,
        headers: Map<String, String>,
        token: String?,
        requestConfig: SwiftlyRequestBuilder,
    ) {
        // HEAD and OPTIONS are sent as GET
        requestConfig.method = when (method) {
            RequestMethod.DELETE -> HttpMethod.Delete
            RequestMethod.GET -> HttpMethod.Get
            RequestMethod.HEAD -> HttpMethod.Get
            RequestMethod.OPTIONS -> HttpMethod.Get
            RequestMethod.PATCH -> HttpMethod.Patch
            RequestMethod.POST -> HttpMethod.Post
            RequestMethod.PUT -> HttpMethod.Put
        }
        with(requestConfig.headersBuilder) {
            headers.forEach { entry ->
                append(entry.value, entry.key)
            }
            // A null, empty or whitespace-only token adds no auth header.
            if (!token.isNullOrBlank()) {
                appendAuthToken(token)
            }
        }
        // A body is attached only to PUT, POST and PATCH, and only when it is non-null; a body
        // given with GET or DELETE is dropped. Content-Type JSON is added only together with a
        // body.
        if (listOf(RequestMethod.PUT, RequestMethod.POST, RequestMethod.PATCH).contains(method) && body != null){
            requestConfig.setBody(body)
            requestConfig.headersBuilder.appendContentTypeJson()
        }
        if (forceAcceptHalJson) {
            requestConfig.headersBuilder.appendAcceptHalJson()
        }
        // Leading slashes are stripped before splitting, so "/users/42" becomes the segments
        // "users" and "42". An empty path yields a single empty segment.
        val segments = path.trimStart('/').split('/').toTypedArray()
        requestConfig.path(*segments)

        // Each key is sent once: an empty list sends an empty value, one value is sent as is, and
        // ["a", "b"] is sent as "a,b".
        queryParams.forEach { entry ->
            requestConfig.parameter(entry.key, when (entry.value.size) {
                0 -> ""
                1 -> entry.value.first()
                else -> entry.value.joinToString(separator = ",")
            })
        }
        requestConfig.onUploadProgress(progressCallback)
    }

    /**
     * Returns a new map, so the caller's header map is not changed.
     */
    private fun buildHeaders(
        headers: Map<String, String>,
        userId: String? = null,
        isAnonymous: Boolean,
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result.putAll(headers)
        if (!userId.isNullOrBlank()) {
            result[USER_ID_HEADER] = userId
        }
        // The anonymous header is always set, to "true" or "false", and replaces any value the
        // caller supplied under the same name.
        result[ANONYMOUS_HEADER] = isAnonymous.toString()
        return result
    }

    /**
     * Any Exception from block, except CancellationException, which is rethrown, becomes
     * Outcome.Error with Error.Unknown.
     */
    private suspend fun <T: Any?> wrapInOutcome(block: suspend () -> T): Outcome<T, Error> {
        return try {
            Outcome.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Outcome.Error(
                Error.Unknown(e)
            )
        }
    }

    /**
     * Delegates to request with no progress callback.
     */
    suspend fun <T> jsonRequest(
        requestConfig: RequestConfig<T>,
        body: Any? = null,
        operationName: String? = null,
    ): Outcome<SwiftlyHttpResponse, Error> {
        return request(requestConfig, body, operationName)
    }

    /**
     * Returns the response wrapped in an Outcome after handleDataError has been applied.
     */
    suspend fun <T> request(
        requestConfig: RequestConfig<T>,
        body: Any? = null,
        operationName: String? = null,
        progressCallback: ((progressBytes: Long, totalBytes: Long) -> Unit)? = null,
    ): Outcome<SwiftlyHttpResponse, Error> {
        // Invoked by the requester with the user id, base URL, auth token and anonymous flag to use
        val operation: suspend (String?, String, String?, Boolean) -> SwiftlyHttpResponse =
            { userId, defaultBaseUrl, fallbackOperationName, isAnonymous ->
                val baseUrl = if (authorizedRequester?.allowBaseUrlOverride == true && baseUrlOverride != null) {
                    // The override wins only when the requester allows it; otherwise the
                    // requester's default URL is used.
                    baseUrlOverride
                } else {
                    defaultBaseUrl
                }
                val headers = buildHeaders(requestConfig.headers, userId, isAnonymous)
                sendRequest(
                    baseUrl = baseUrl,
                    method = requestConfig.method,
                    headers = headers,
                    path = requestConfig.path,
                    query = requestConfig.query,
                    body = body,
                    operationName = operationName ?: fallbackOperationName,
                    progressCallback = progressCallback
                )
            }

        // Token refresh needs both the flag and a requester; with the flag set but no requester,
        // the plain path below is taken.
        val result = if (retryOnUnauthorized && authorizedRequester != null) {
            logger.v {"refreshAuthTokenIfNeeded operation invoked"}
            // Concatenates class name, method, path and query without separators. For example, a
            // client named PetApi calling GET "/pets" with no query gives "PetApiGET/pets{}".
            val name = this::class.simpleName + requestConfig.method + requestConfig.path + requestConfig.query
            authorizedRequester.wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(null, null, name, operation)
        } else {
            // With no requester, no user id is sent and the anonymous flag is true. If
            // baseUrlOverride is null, the resulting exception is caught by wrapInOutcome and
            // becomes Error.Unknown.
            authorizedRequester?.let { it.wrapOperation(null, null, operation) } ?: wrapInOutcome {
                sendRequest(
                    baseUrl = baseUrlOverride!!,
                    method = requestConfig.method,
                    headers = buildHeaders(requestConfig.headers, isAnonymous = true),
                    path = requestConfig.path,
                    query = requestConfig.query,
                    body = body,
                    operationName = operationName,
                    progressCallback = progressCallback
                )
            }
        }
        // Applied on every branch, so callers always receive errors after the ErrorHandler has
        // processed them.
        return result.handleDataError(errorHandler)
    }

    private suspend fun sendRequest(
        baseUrl: String,
        method: RequestMethod,
        headers: Map<String, String>,
        path: String ,
        query: Map<String, List<String>>,
        body: Any? = null,
        operationName: String?,
        progressCallback: ((progressBytes: Long, totalBytes: Long) -> Unit)? = null
    ): SwiftlyHttpResponse {
        // httpClient must be a KtorHttpClient, or the cast throws.
        return (httpClient as KtorHttpClient).request(baseUrl) { configureRequest(method, body, path, query, progressCallback, headers, operationName, this) }
    }
}
