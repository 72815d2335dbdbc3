/*
 * Installs the user agent, cookie storage, content negotiation and default-request plugins onto a
 * Ktor client configuration.
 */
package app.http

import app.lambdas2.ContentNegotiationJsonConfigurer
import app.queries.ProductActionRowMapper
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import koin.InstallIdHeader

internal class PluginInstaller(
    private val configProvider: InstallIdHeader,
    private val userAgent: String
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) = with(config) {
        install(UserAgent) { agent = userAgent }
        install(HttpCookies)
        install(ContentNegotiation) { ContentNegotiationJsonConfigurer(1)(this) }
        // The header pair is read from the provider once, when this configuration runs, so every
        // request from the built client carries that same key and value.
        val (customHeaderKey, customHeaderValue) = configProvider()
        install(DefaultRequest) { ProductActionRowMapper(1, customHeaderKey, customHeaderValue)(this) }
    }
}
