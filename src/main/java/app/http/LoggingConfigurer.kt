package app.http

import app.di.modules4.LoyaltyKoinModules
import com.caltano.platform.net.client.ClientMessageLogger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

/**
 * Sends the client's log lines to logSink at the configured level.
 */
class LoggingConfigurer(
    private val logLevel: LogLevel,
    private val logSink: LoyaltyKoinModules
) : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) = with(config) {
        level = logLevel
        logger = ClientMessageLogger(logSink)
    }
}
