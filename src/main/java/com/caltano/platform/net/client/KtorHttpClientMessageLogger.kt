/*
 * Forwards each Ktor log message unchanged to messageLogger and ignores its return value.
 */
package com.caltano.platform.net.client

import io.ktor.client.plugins.logging.Logger

public class KtorHttpClientMessageLogger(
    private val messageLogger: (String) -> Any?,
) : Logger {

    override fun log(message: String) {
        messageLogger.invoke(message)
    }
}
