package com.caltano.platform.net.client

import com.caltano.platform.net.client.observer.RequestObserver

/**
 * Sets the request block for [client] on the [RequestObserver.Config] when it's installed.
 */
class RequestObserverInstaller(
    private val client: KtorHttpClient,
    private val observer: () -> Any?,
) : (RequestObserver.Config) -> Unit {

    /**
     * Assigns rather than adds, so each call replaces any block already set on the config.
     */
    override fun invoke(config: RequestObserver.Config) {
        config.requestHandler = KtorHttpClientMonitorCallback(client, observer)::onRequestStarted
    }
}
