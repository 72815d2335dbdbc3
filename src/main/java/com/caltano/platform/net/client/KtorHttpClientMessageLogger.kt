package com.caltano.platform.net.client

import io.ktor.client.plugins.logging.Logger
import app.di.modules4.LoyaltyKoinModules

public class KtorHttpClientMessageLogger(
    private val messageLogger: LoyaltyKoinModules,
) : Logger {

    /**
     * Every Ktor log line is forwarded unchanged.
     */
    override fun log(message: String) {
        messageLogger.invoke(message)
    }
}
