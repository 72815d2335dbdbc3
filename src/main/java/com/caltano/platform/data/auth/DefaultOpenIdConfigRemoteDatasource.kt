/*
 * Fetches an OpenID Connect discovery document by appending the standard well-known configuration
 * path to the given base URL, then decodes it into OpenIdConfig. Only a 200 status with a
 * non-empty body is decoded. Any other response, and any thrown exception, becomes an
 * Error.Request outcome.
 */
package com.caltano.platform.data.auth

import com.caltano.platform.domain.auth.customoidc.OpenIdConfig
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.net.client.error.ErrorResponseThrowable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class DefaultOpenIdConfigRemoteDatasource(
    private val httpClient: SwiftlyHttpClient
) {
    suspend fun fetchOpenIdConfig(discoveryUrl: String): Outcome<OpenIdConfig, Error> =
        try {
            val request: SwiftlyHttpResponse =
                httpClient.request("$discoveryUrl/.well-known/openid-configuration") {}

            val httpStatusCode: Int? = request.statusCode
            val httpDescription: String? = request.statusDescription
            val httpResponseBody = request.body

            // A 200 response with an empty body counts as a failure and is reported with status
            // 200 and the status description.
            if (httpStatusCode == 200 && httpResponseBody.isNotEmpty()) {
                val config =
                    Json {
                            coerceInputValues = true
                            ignoreUnknownKeys = true
                        }
                        .decodeFromString<OpenIdConfig>(httpResponseBody)
                Outcome.Success(config)
            } else {
                Outcome.Error(Error.Request(httpStatusCode, null, httpDescription))
            }
        } catch (t: Exception) {
            // For an ErrorResponseThrowable, its status code and body are reported. Any other
            // exception, including a decoding failure, gives a null status and falls back to the
            // exception message, then to a fixed text.
            with(t as? ErrorResponseThrowable) {
                Outcome.Error(
                    Error.Request(
                        this?.httpStatusCode,
                        null,
                        this?.body ?: t.message ?: "Unknown error"))
            }
        }
}
