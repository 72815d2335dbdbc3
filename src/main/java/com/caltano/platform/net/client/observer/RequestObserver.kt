package com.caltano.platform.net.client.observer

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import io.ktor.util.toMap
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Observes outgoing requests.
 *
 * `RequestObserver` is a customizable interceptor that lets a ktor client
 * handle and observe request details.
 *
 * @property requestHandler A function invoked with the details of each request.
 * @constructor Creates a `RequestObserver` with a provided request handler.
 */
class RequestObserver(
    private val requestHandler: suspend (RequestDetails) -> Unit,
) {
    /**
     * Mutable holder for the DSL block; prepare copies its handler into the plugin.
     */
    class Config {
        /**
         * Defaults to a no-op handler when the install block sets none.
         */
        var requestHandler: suspend (RequestDetails) -> Unit = {}
    }

    companion object Plugin : HttpClientPlugin<Config, RequestObserver> {
        override val key: AttributeKey<RequestObserver> = AttributeKey("RequestObserver")

        override fun prepare(block: Config.() -> Unit): RequestObserver =
            RequestObserver(Config().apply(block).requestHandler)

        override fun install(plugin: RequestObserver, scope: HttpClient) {
            // Intercepts the Before phase, so details are read before later phases transform the
            // request.
            scope.requestPipeline.intercept(HttpRequestPipeline.Before) {
                // The handler runs on the client's scope so the request is not delayed.
                scope.launch {
                    try {
                        val url = context.url.toString()
                        val method = context.method.value
                        val headers = context.headers.build().toMap()
                        // Taken when the launched coroutine runs, which can be after the request
                        // proceeds.
                        val timestamp = Clock.System.now().toEpochMilliseconds()
                        plugin.requestHandler(
                            RequestDetails(
                                url = url,
                                method = method,
                                headers = headers,
                                timestamp = timestamp,
                            ),
                        )
                    } catch (t: Throwable) {
                        // Failures of the observer must not affect the request.
                    }
                }
                // Continues with the unchanged subject; the observer never alters the request.
                proceedWith(subject)
            }
        }
    }
}
