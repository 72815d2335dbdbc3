package com.caltano.platform.net.client

import com.caltano.platform.net.client.observer.RequestDetails

internal class KtorHttpClientMonitorCallback(
    private val client: KtorHttpClient,
    private val callback: () -> Any?,
) {

    suspend fun onRequestStarted(
        details: RequestDetails?,
    ) {
        // The monitor is only notified once, on the first request
        if (!client.monitorStarted) {
            // Invoked before the flag is set, so if the callback throws, the next request tries
            // again.
            callback.invoke()
            client.monitorStarted = true
        }
    }
}
