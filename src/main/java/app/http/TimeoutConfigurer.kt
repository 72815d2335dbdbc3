/*
 * Applies one limit to the whole request, to connecting and to socket inactivity; with 10000, each
 * gets ten seconds.
 */
package app.http

import io.ktor.client.plugins.HttpTimeout

class TimeoutConfigurer(
    private val timeoutMillis: Long
) : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) = with(configuration) {
        requestTimeoutMillis = timeoutMillis
        connectTimeoutMillis = timeoutMillis
        socketTimeoutMillis = timeoutMillis
    }
}
