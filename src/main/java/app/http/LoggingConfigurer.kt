/*
 * Sets the Ktor logging plugin's level and routes its messages through a platform message logger
 * into the supplied sink function.
 */
package app.http

import com.caltano.platform.net.client.KtorHttpClientMessageLogger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class LoggingConfigurer(
    private val logLevel: LogLevel,
    private val logSink: (String) -> Any?
) : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) = with(config) {
        level = logLevel
        logger = KtorHttpClientMessageLogger(logSink)
    }
}
