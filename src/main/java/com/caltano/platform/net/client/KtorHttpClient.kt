/*
 * Runs HTTP requests on a Ktor HttpClient and turns each outcome into either a SwiftlyHttpResponse
 * or a thrown exception. request fills in the call through KtorRequestBuilderAdapter and treats
 * Ktor's error-status exceptions as ordinary responses. It wraps timeouts in
 * SwiftlyNetworkException, then throws for any status from 400 to 599. The client also holds the
 * monitorStarted flag, which KtorHttpClientMonitorCallback sets after it invokes its callback the
 * first time.
 */
package com.caltano.platform.net.client

import com.caltano.platform.net.client.error.ErrorResponseModel
import com.caltano.platform.net.client.error.ErrorResponseThrowable
import com.caltano.platform.net.client.error.SwiftlyErrorResponseModel
import com.caltano.platform.net.client.error.SwiftlyErrorThrowable
import com.caltano.platform.net.client.error.SwiftlyNetworkException
import com.caltano.platform.net.client.error.SwiftlyTooManyRequestsException
import com.caltano.platform.net.client.error.toErrorResponse
import com.caltano.platform.net.client.error.toSwiftlyErrorResponse
import app.http.ClientConfigurer
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.Url

public class KtorHttpClient(
    engine: HttpClientEngine,
    logLevel: LogLevel,
    messageLogger: (String) -> Any?,
    timeoutMillis: Long,
    appInfo: String,
    userAgent: String,
    requestMonitor: () -> Any?,
    config: (HttpClientConfig<*>) -> Unit,
) : SwiftlyHttpClient {

    /**
     * This flag is internal and mutable so that the monitor callback can record its one-time
     * notification. It stays false until that happens.
     */
    internal var monitorStarted = false

    internal val client: HttpClient = HttpClient(
        engine = engine,
        block = ClientConfigurer(
            installer = config,
            logLevel = logLevel,
            logSink = messageLogger,
            timeoutMillis = timeoutMillis,
            client = this,
            requestObserver = requestMonitor,
            applicationName = appInfo,
            userAgent = userAgent
        )
    )

    override suspend fun request(
        url: String,
        configure: (SwiftlyRequestBuilder.() -> Unit)
    ): SwiftlyHttpResponse {
        val statement = client.prepareRequest {
            // The URL is set before configure runs, so a path() call inside configure replaces the
            // path parsed from this string.
            this.url(Url(url))
            configure(KtorRequestBuilderAdapter(this))
        }
        // The response is taken from Ktor's ClientRequestException and ServerResponseException so
        // that the status check below decides what to throw. Any exception not caught here
        // propagates unchanged.
        val response: HttpResponse = try {
            statement.execute()
        } catch (ex: ClientRequestException) {
            ex.response
        } catch (ex: ServerResponseException) {
            ex.response
        } catch (ex: HttpRequestTimeoutException) {
            throw SwiftlyNetworkException(ex)
        } catch (ex: ConnectTimeoutException) {
            throw SwiftlyNetworkException(ex)
        } catch (ex: SocketTimeoutException) {
            throw SwiftlyNetworkException(ex)
        }

        val statusCode = response.status.value
        // The body is read as text for every status, so the error parsing and the returned
        // response use the same text.
        val body = response.bodyAsText()
        // The swiftlyerror query parameter on the sent request decides which error format the body
        // is parsed as.
        val swiftlyError = response.request.url.parameters["swiftlyerror"]

        if (statusCode in 400..599) {
            val e: Exception = if (swiftlyError == "true") {
                var errorModel: SwiftlyErrorResponseModel? = null
                // If the body fails to parse, errorModel stays null, but the throwable is still
                // built with the status code.
                try {
                    errorModel = body.toSwiftlyErrorResponse()
                } catch (e: Exception) {
                }
                SwiftlyErrorThrowable(statusCode, errorModel)
            } else {
                var errorModel: ErrorResponseModel? = null
                try {
                    errorModel = body.toErrorResponse()
                } catch (e: Exception) {
                }
                ErrorResponseThrowable(errorModel, statusCode, body)
            }

            // Special Case for HTTP Code 429
            if (statusCode == 429) {
                // The error built above is kept as the cause, so code that catches the
                // too-many-requests exception can still reach the parsed model.
                throw SwiftlyTooManyRequestsException(null, e)
            } else {
                throw e
            }
        }

        // Only statuses below 400 or above 599 reach this point.
        return SwiftlyHttpResponse(
            response = this,
            statusCode = statusCode,
            statusDescription = response.status.description,
            body = body,
            headers = response.headers.entries().associateTo(LinkedHashMap()) {
                // Each header name maps to its values, in order, joined by commas.
                it.key to it.value.joinToString(",")
            }
        )
    }
}
