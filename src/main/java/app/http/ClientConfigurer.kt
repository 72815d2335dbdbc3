/*
 * Builds a Ktor client configuration in one pass: non-success responses are made to throw, the
 * supplied installer runs, then logging, timeouts and the request observer are installed, and
 * every request gets two application headers by default.
 */
package app.http

import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.net.client.RequestObserverInstaller
import com.caltano.platform.net.client.observer.RequestObserver
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class ClientConfigurer(
    private val installer: (HttpClientConfig<*>) -> Unit,
    private val logLevel: LogLevel,
    private val logSink: (String) -> Any?,
    private val timeoutMillis: Long,
    private val client: KtorHttpClient,
    private val requestObserver: () -> Any?,
    private val applicationName: String,
    private val userAgent: String
) : (HttpClientConfig<*>) -> Unit {
    /**
     * The supplied installer runs before the plugins below, so whatever it sets up on the config
     * is already in place when they install.
     */
    override fun invoke(config: HttpClientConfig<*>) = with(config) {
        expectSuccess = true
        installer.invoke(this)
        install(Logging, LoggingConfigurer(logLevel, logSink))
        install(HttpTimeout, TimeoutConfigurer(timeoutMillis))
        install(RequestObserver, RequestObserverInstaller(client, requestObserver))
        defaultRequest {
            HeadersAppender(applicationName, userAgent).invoke(headers)
        }
    }
}
